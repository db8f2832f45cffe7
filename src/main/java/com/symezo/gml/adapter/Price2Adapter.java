/*
 * Turns a list of Price entries into rows that show a barber level's name and its price. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag. The adapter reads the caller's
 * list directly, so changes to it appear after notifyDataSetChanged.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Price;

import java.util.List;

/**
 * 服务项目各级发型师价格列表适配器
 */
public class Price2Adapter extends BaseAdapter {

    // 视图持有者模式，View Holder
    class ViewHolder {
        TextView mTvName;
        TextView mTvPrice;

        public ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    private List<Price> mList;
    private Context mContext;
    /**
     * Holds the holder of the row being bound; its value matters only during a single getView
     * call.
     */
    private ViewHolder mViewHolder;

    // 构造函数
    public Price2Adapter(Context context, List<Price> list) {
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
            // Inflating with a null parent means the row root's layout params are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_price2, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Price mPrice = mList.get(position);
        mViewHolder.mTvName.setText(mPrice.getBarberLevelName());
        // An empty or null price leaves the cell blank instead of showing a bare currency sign;
        // otherwise 30 becomes ￥30.
        if (!TextUtils.isEmpty(mPrice.getPrice())) {
            mViewHolder.mTvPrice.setText("￥" + mPrice.getPrice());
        } else {
            mViewHolder.mTvPrice.setText("");
        }
        return convertView;
    }
}
