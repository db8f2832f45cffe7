/*
 * Turns a list of Promotions into rows showing each note and its date exactly as given. Rows are
 * recycled: a new row is inflated and its ViewHolder stored in the tag only when convertView is
 * null; otherwise the holder is read back from the tag.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Promotions;

import java.util.List;

/**
 * 沙龙活动列表适配器，每行显示活动内容和日期
 */
public class ShopPromotionAdapter extends BaseAdapter {

    // 视图持有者模式，View Holder
    public class ViewHolder {

        TextView mTvNotes;

        TextView mTvDate;

        public ViewHolder(View view) {
            mTvNotes = (TextView) view.findViewById(R.id.tv_notes);
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    private List<Promotions> mList;
    private Context mContext;
    /**
     * Reassigned on every getView call; it carries no state between rows.
     */
    private ViewHolder mViewHolder;

    public ShopPromotionAdapter(Context context, List<Promotions> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the row root's layout params are not applied, unlike the grid
            // adapter that inflates with parent and false.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_promotion, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        Promotions mPromotion = mList.get(position);
        // A null note or date is passed as is, and TextView shows nothing for null.
        mViewHolder.mTvNotes.setText(mPromotion.getNotes());
        mViewHolder.mTvDate.setText(mPromotion.getDate());

        return convertView;
    }
}
