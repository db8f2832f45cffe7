/*
 * Shows a list of shop remarks as rows, each with date, shop name, star rating, distance, price,
 * notes, three labelled sub-scores and up to four pictures, and lets the user delete a remark.
 * getView inflates a row once, binds its views through the holder and keeps the holder as the
 * row's tag, so a recycled row skips the lookups. Every field is written on each call, including
 * empty values, because a recycled row still shows the previous remark. Deleting asks for
 * confirmation and sends a request; on success it posts a RemarkDeleteEvent rather than changing
 * the list here.
 */
package com.symezo.gml.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.symezo.gml.R;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.entity.ShopRemark;
import com.symezo.gml.event.RemarkDeleteEvent;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShopRemarkAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopRemark> mList;

    /**
     * Holder of the row bound most recently; getView reassigns it at the start of every call, so
     * it only has meaning within that call.
     */
    private ViewHolder mViewHolder;

    /**
     * The list is stored as given and read by getCount and getView on every call, so it must not
     * be null.
     */
    public ShopRemarkAdapter(Context context, List<ShopRemark> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    /**
     * The id is the position itself, so the id of an item changes when items before it are
     * removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Inflating with a null parent means the layout params on the row's root are not
            // resolved against the list view.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_remark_my_shop, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // Declared final so the click listeners below can capture this remark; each bind installs
        // new listeners that hold the current item.
        final ShopRemark mShopRemark = mList.get(i);

        if (!TextUtils.isEmpty(mShopRemark.getDate())) {
            mViewHolder.mTvTime.setText(mShopRemark.getDate());
        } else {
            mViewHolder.mTvTime.setText("");
        }

        if (!TextUtils.isEmpty(mShopRemark.getShopName())) {
            mViewHolder.mTvShopName.setText(mShopRemark.getShopName());
        } else {
            mViewHolder.mTvShopName.setText("");
        }

        // The score text is parsed as a float, so "4.5" gives four and a half stars, while text
        // that is not a number makes Float.valueOf throw.
        if (!TextUtils.isEmpty(mShopRemark.getScore())) {
            mViewHolder.mRbRemarkScore.setRating(Float.valueOf(mShopRemark.getScore()));
        } else {
            mViewHolder.mRbRemarkScore.setRating(0);
        }

        if (!TextUtils.isEmpty(mShopRemark.getNotes())) {
            mViewHolder.mTvRemarkNotes.setText(mShopRemark.getNotes());
        } else {
            mViewHolder.mTvRemarkNotes.setText("");
        }

        // The distance is shown as stored with the unit appended, so "1.2" becomes "1.2km".
        if (!TextUtils.isEmpty(mShopRemark.getDistance())) {
            mViewHolder.mTvLength.setText(mShopRemark.getDistance() + "km");
        } else {
            mViewHolder.mTvLength.setText("");
        }

        if (!TextUtils.isEmpty(mShopRemark.getAmount())) {
            mViewHolder.mTvRemarkPrice.setText("消费：￥" + mShopRemark.getAmount());
        } else {
            mViewHolder.mTvRemarkPrice.setText("");
        }

        // The picture field is split into a list of strings, one per image, and each string is
        // handed to PicassoUtil for loading.
        List<String> pictures = ConvertUtil.pictureToList(mShopRemark.getPictures());

        if (pictures.size() != 0) {
            mViewHolder.mLayoutPictures.setVisibility(View.VISIBLE);
            // At most four slots exist, so with six pictures only the first four are shown and
            // loaded.
            for (int j = 0; j < Math.min(pictures.size(), 4); j++) {
                mViewHolder.mIvPictures.get(j).setVisibility(View.VISIBLE);
                PicassoUtil.display(mContext, pictures.get(j), mViewHolder.mIvPictures.get(j));
            }
            // Hides the slots past the picture count so a recycled row does not keep images from
            // an earlier remark; with two pictures, slots 2 and 3 are hidden, and with four or
            // more this loop does nothing.
            for (int j = pictures.size(); j < 4; j++) {
                mViewHolder.mIvPictures.get(j).setVisibility(View.GONE);
            }
        } else {
            // Hiding the whole strip covers the no-picture case without touching the slot
            // visibilities.
            mViewHolder.mLayoutPictures.setVisibility(View.GONE);
        }

        // The three sub-scores go to labels 0, 1 and 2 in that order, each with its own fixed
        // prefix; an empty score clears the label.
        if (!TextUtils.isEmpty(mShopRemark.getScore1())) {
            mViewHolder.mTvScores.get(0).setText("效果:" + mShopRemark.getScore1());
        } else {
            mViewHolder.mTvScores.get(0).setText("");
        }

        if (!TextUtils.isEmpty(mShopRemark.getScore2())) {
            mViewHolder.mTvScores.get(1).setText("守时:" + mShopRemark.getScore2());
        } else {
            mViewHolder.mTvScores.get(1).setText("");
        }

        if (!TextUtils.isEmpty(mShopRemark.getScore3())) {
            mViewHolder.mTvScores.get(2).setText("服务:" + mShopRemark.getScore3());
        } else {
            mViewHolder.mTvScores.get(2).setText("");
        }

        // Setting a new listener on every bind replaces the one left from the row's previous item,
        // so a click always acts on the remark now shown.
        mViewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("确定删除这条点评？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The callback handles only REMARK_DELETE messages; any other message type
                        // is ignored.
                        RequestAdapter mRequestAdapter = new RequestAdapter(mContext, mContext, new RequestAdapter.DataCallback() {
                            @Override
                            public void callback(Message msg) {
                                switch (msg.what) {
                                    // remark delete response
                                    case RequestAdapter.REMARK_DELETE:
                                        BaseResult result = (BaseResult) msg.obj;
                                        // A null result shows nothing. A ret of 0 counts as
                                        // success; any other value shows the message returned with
                                        // the result.
                                        if (result != null) {
                                            if (result.getRet() == 0) {
                                                Hint.showTipsShort(mContext, "删除成功");
                                                // The list itself is not changed here; removing or
                                                // reloading the row is left to subscribers of this
                                                // event.
                                                EventBus.getDefault().post(new RemarkDeleteEvent(true));
                                            } else {
                                                Hint.showTipsShort(mContext, result.getMsg());
                                            }
                                        }
                                        break;
                                }
                            }
                        });

                        // The request carries the fixed first argument "1" and the ID of the
                        // remark captured at bind time.
                        mRequestAdapter.remarkdelete("1", mShopRemark.getID());
                    }
                });

                // Cancel has no listener, so it only closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.create().show();

            }
        });

        return view;

    }

    class ViewHolder {

        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_delete)
        TextView mTvDelete;
        @InjectView(R.id.tv_shop_name)
        TextView mTvShopName;
        @InjectView(R.id.tv_length)
        TextView mTvLength;
        @InjectView(R.id.rb_remark_score)
        RatingBar mRbRemarkScore;
        @InjectView(R.id.tv_remark_price)
        TextView mTvRemarkPrice;
        @InjectView(R.id.tv_remark_notes)
        TextView mTvRemarkNotes;
        @InjectView(R.id.layout_pictures)
        LinearLayout mLayoutPictures;
        /**
         * The order of the ids here sets the index the adapter uses for each label.
         */
        @InjectViews({R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3})
        List<TextView> mTvScores;
        @InjectViews({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
        List<ImageView> mIvPictures;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
