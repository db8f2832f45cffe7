/*
 * Shows a list of shops, one row per element of the list given to the constructor. getView
 * inflates item_shop anew on every call and builds a ViewHolder on it. It then copies picture,
 * name, verified badge, score, average price, address and distance from the Shop into the row,
 * setting each text only when its value is non-empty.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.lib.PicassoUtil;

import java.util.List;

/**
 * 理发店Adapter
 */
public class ShopAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Held as given; it must be non-null because getCount calls size on it.
     */
    List<Shop> mList;
    ViewHolder mViewHolder;

    public ShopAdapter(Context context, List<Shop> list) {
        this.mContext = context;
        this.mList = list;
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
    public View getView(int position, View contentView, ViewGroup parent) {
        // The recycled contentView is never reused, so each row starts from the layout's own
        // defaults. That is why empty values, and a state other than 已验证, can simply be skipped
        // here rather than reset.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.item_shop, null);
        mViewHolder = new ViewHolder(contentView);
        contentView.setTag(mViewHolder);
        // Any exception, such as a score that does not parse as a float, is printed. The row is
        // then returned with only the fields set before it.
        try {
            Shop mShop = mList.get(position);
            PicassoUtil.display(mContext, mShop.getPictureURL(), mViewHolder.mIvAvatar);
            mViewHolder.mTvName.setText(mShop.getName());
            // The badge shows only for the state "已验证"; a null state shows none.
            if ("已验证".equals(mShop.getState())) {
                mViewHolder.mIvUnion.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mShop.getScore())) {
                // For a score of "4.5", the bar shows four and a half stars and tv_score reads
                // 4.5分.
                mViewHolder.mRbScore.setRating(Float.valueOf(mShop.getScore()));
            }
            if(!TextUtils.isEmpty(mShop.getScore())){
                mViewHolder.mTvScore.setText(mShop.getScore() + "分");
            }
            if (!TextUtils.isEmpty(mShop.getAmount())) {
                // An amount of "30" reads 人均：￥30.
                mViewHolder.mTvPrice.setText("人均：￥" + mShop.getAmount());
            }
            if(!TextUtils.isEmpty(mShop.getAddress())){
                mViewHolder.mTvAddress.setText(mShop.getAddress());
            }
            if (!TextUtils.isEmpty(mShop.getDistance())) {
                // The distance is shown as given with km appended; for example, "1.2" becomes
                // 1.2km.
                mViewHolder.mTvLength.setText(mShop.getDistance() + "km");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentView;
    }

    public class ViewHolder {
        @InjectView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.iv_union)
        ImageView mIvUnion;
        @InjectView(R.id.rb_score)
        RatingBar mRbScore;
        @InjectView(R.id.tv_score)
        TextView mTvScore;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_address)
        TextView mTvAddress;
        @InjectView(R.id.tv_length)
        TextView mTvLength;

        public ViewHolder(View rootView) {
            // Fills the annotated fields from rootView through
            // ShopAdapter$ViewHolder$$ViewInjector.inject.
            ButterKnife.inject(this, rootView);
        }
    }
}
