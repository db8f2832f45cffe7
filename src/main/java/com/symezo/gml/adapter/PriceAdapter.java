/*
 * Supplies one price row per item from the given list, reusing holders through the row's tag. The
 * mode, fixed at construction, decides whether the status icon, the triangle and the price are
 * visible. The index chooses the price: PRICE_FROM_ITEM reads the item's own price, and any other
 * value reads the price at that position in the item's barber-level list. All binding runs inside
 * a try block, so an exception is printed and the row is returned only partly bound.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Item;
import com.symezo.gml.lib.PicassoUtil;

import java.util.List;

/**
 * 价格列表适配器，可用于显示、预约、推荐栏
 */
public class PriceAdapter extends BaseAdapter {

    // 视图持有者模式，View Holder
    public class ViewHolder {

        @InjectView(R.id.iv_icon)
        ImageView mIvIcon;

        @InjectView(R.id.tv_name)
        TextView mTvName;

        @InjectView(R.id.tv_price)
        TextView mTvPrice;

        @InjectView(R.id.iv_status)
        ImageView mIvStatus;

        @InjectView(R.id.iv_tri)
        ImageView mIvTri;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private List<Item> mList;
    private Context mContext;
    private ViewHolder mViewHolder;

    /**
     * Either PRICE_FROM_ITEM or a position in each item's barber-level list; it is fixed for the
     * adapter's life.
     */
    private int mIndex;

    /**
     * One of the MODE constants; a value matching no case leaves the visibilities as the layout or
     * an earlier bind set them.
     */
    private int mMode;

    public static final int MODE_SHOW = 0;
    public static final int MODE_OPERATION = 1;
    public static final int MODE_RECOMMEND = 2;

    // 价格取自Item本身
    public static final int PRICE_FROM_ITEM = -1;

    /**
     * @param context
     * @param list
     * @param index   属于哪级的价格数据
     * @param mode    模式
     */
    // 构造函数
    public PriceAdapter(Context context, List<Item> list, int index, int mode) {
        mContext = context;
        mList = list;
        mIndex = index;

        mMode = mode;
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
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_price, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            // Only MODE_RECOMMEND changes the price's visibility, and no case sets it back to
            // visible. Because the mode is the same for every row, recycling never mixes rows of
            // different modes.
            switch (mMode) {
                // 展示模式
                case MODE_SHOW:
                    mViewHolder.mIvStatus.setVisibility(View.GONE);
                    mViewHolder.mIvTri.setVisibility(View.VISIBLE);
                    break;
                // 操作模式，可进行选择
                case MODE_OPERATION:
                    mViewHolder.mIvStatus.setVisibility(View.VISIBLE);
                    mViewHolder.mIvTri.setVisibility(View.GONE);
                    break;
                // 推荐模式，隐藏价格
                case MODE_RECOMMEND:
                    mViewHolder.mTvPrice.setVisibility(View.GONE);
                    mViewHolder.mIvStatus.setVisibility(View.VISIBLE);
                    mViewHolder.mIvTri.setVisibility(View.GONE);
                    break;
            }

            Item mItem = mList.get(position);
            // 设置Icon，第一张
            if (mItem.getPictures() != null
                    && mItem.getPictures().size() != 0
                    && !TextUtils.isEmpty(mItem.getPictures().get(0)
                    .getPictureURL())) {
                // This branch needs a non-null picture list with at least one entry and a
                // non-empty URL on that first entry.
                PicassoUtil.display(mContext,
                        mItem.getPictures().get(0).getPictureURL(),
                        mViewHolder.mIvIcon);
            } else {
                // A recycled row drops the previous item's icon (and any load still pending for it).
                PicassoUtil.display(mContext, null, mViewHolder.mIvIcon);
            }
            if (!TextUtils.isEmpty(mItem.getName())) {
                mViewHolder.mTvName.setText(mItem.getName());
            } else {
                mViewHolder.mTvName.setText("");
            }

            // mIndex为-1时，价格取自Item本身
            if (mIndex == PRICE_FROM_ITEM) {
                // The price text is shown as stored, with no formatting.
                if (!TextUtils.isEmpty(mItem.getPrice()) ) {

                    mViewHolder.mTvPrice.setText(mItem.getPrice());
                } else {
                    mViewHolder.mTvPrice.setText("");
                }
            } else {
                // 展示价格
                if (mItem.getBarberLevel() != null
                        && mItem.getBarberLevel().size() > mIndex
                        && mItem.getBarberLevel().get(mIndex) != null
                        && !TextUtils.isEmpty(mItem.getBarberLevel().get(mIndex)
                        .getPrice())) {
                    // The size check guards the get, so index 2 with only two levels blanks the
                    // price; a null level entry or an empty price blanks it as well.
                    mViewHolder.mTvPrice.setText(mItem.getBarberLevel()
                            .get(mIndex).getPrice());
                } else {
                    mViewHolder.mTvPrice.setText("");
                }

            }

            // 展示选取状态
            if (mItem.isSelect()) {
                // The selection icon is set in every mode, even when MODE_SHOW has hidden it, so
                // switching visibility alone shows a current icon.
                mViewHolder.mIvStatus
                        .setImageResource(R.drawable.ic_shop_detail_recommend_selected);
            } else {
                mViewHolder.mIvStatus
                        .setImageResource(R.drawable.ic_shop_detail_recommend_normal);
            }
        } catch (Exception e) {
            // The exception is only printed, and the row keeps whatever was set before the
            // failure, including values from a recycled row.
            e.printStackTrace();
        }

        return convertView;
    }
}
