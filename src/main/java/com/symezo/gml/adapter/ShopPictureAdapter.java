/*
 * Fills a grid with one image per Picture, loading each URL through PicassoUtil into a recycled
 * cell whose ViewHolder sits in the view's tag. The list is the caller's own, so cells follow it
 * after notifyDataSetChanged.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.lib.PicassoUtil;

import java.util.List;

/**
 * 图片网格适配器，每格显示一张图片
 */
public class ShopPictureAdapter extends BaseAdapter {

    // 视图持有者模式，View Holder
    public class ViewHolder {

        ImageView mImageView;

        public ViewHolder(View view) {
            mImageView = (ImageView) view.findViewById(R.id.imageview);
        }
    }

    private List<Picture> mList;
    private Context mContext;
    /**
     * Shared holder field, reassigned for each cell in getView.
     */
    private ViewHolder mViewHolder;

    public ShopPictureAdapter(Context context, List<Picture> list) {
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
        // The position doubles as the id, since the items have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // 保留格子自身的高度
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_picture, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The image is loaded on every bind, recycled cells included, so each cell gets its
        // current position's URL.
        PicassoUtil.display(mContext, mList.get(position).getPictureURL(), mViewHolder.mImageView);

        return convertView;
    }
}
