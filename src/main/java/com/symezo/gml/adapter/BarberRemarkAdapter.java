/*
 * Shows the user's own remarks on barbers, one row per BarberRemarks item. Each row shows the
 * date, barber name, star rating, notes, price, up to four pictures and three sub-scores. Each row
 * also has a delete action that asks for confirmation, then sends a delete request. On success it
 * posts a RemarkDeleteEvent through EventBus. The adapter does not remove the item from mList or
 * refresh itself. The fields mViewHolder and mBarberRemarks are overwritten on every getView call,
 * so click handlers work from the captured position instead of these fields.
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
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.event.RemarkDeleteEvent;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的点评的适配器
 */
public class BarberRemarkAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<BarberRemarks> mList;
    private Context mContext;

    /**
     * Holds the holder of whichever row was bound last; it is only valid during the current
     * getView call.
     */
    private ViewHolder mViewHolder;

    /**
     * Same as mViewHolder: it is the item of the most recently bound row, not of any particular
     * row.
     */
    private BarberRemarks mBarberRemarks;

    public BarberRemarkAdapter(Context mContext, List<BarberRemarks> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        // The id is just the index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // view's tag so a recycled view gives it back without a second lookup.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_remark_my_barber, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mBarberRemarks = mList.get(position);
        // Every field is set in both branches, so a recycled row never keeps text from the item it
        // showed before.
        if (!TextUtils.isEmpty(mBarberRemarks.getDate())){
            mViewHolder.mTvTime.setText(mBarberRemarks.getDate());
        }
        else {
            mViewHolder.mTvTime.setText("");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getBarberName())){
            mViewHolder.mTvShopName.setText(mBarberRemarks.getBarberName());
        }
        else {
            mViewHolder.mTvShopName.setText("");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getScore())){
            // The score string is parsed as a float, e.g. "4.5" gives four and a half stars; text
            // that is not a number makes Float.valueOf throw NumberFormatException.
            mViewHolder.mRbRemarkScore.setRating(Float.valueOf(mBarberRemarks.getScore()));
        }
        else {
            mViewHolder.mRbRemarkScore.setRating(0f);
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getNotes())){
            mViewHolder.mTvRemarkNotes.setText(mBarberRemarks.getNotes());
        }
        else {
            mViewHolder.mTvRemarkNotes.setText("");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getAmount())){
            // For example, an amount of "88" shows as "消费：￥88".
            mViewHolder.mTvRemarkPrice.setText("消费：￥" + mBarberRemarks.getAmount());
        }
        else {
            mViewHolder.mTvRemarkPrice.setText("");
        }
        List<String> pictures = ConvertUtil.pictureToList(mBarberRemarks.getPictures());
        // At most four pictures are shown; extra entries are ignored.
        if (pictures.size() != 0){
            mViewHolder.mLayoutPictures.setVisibility(View.VISIBLE);
            // Example: with 2 pictures, slots 0 and 1 become visible and load; the next loop hides
            // slots 2 and 3. With 6 pictures, this loop stops at 4 and the next loop does not run.
            for (int i = 0; i < Math.min(pictures.size(), 4); i++){
                mViewHolder.mIvPictures.get(i).setVisibility(View.VISIBLE);
                PicassoUtil.display(mContext, pictures.get(i), mViewHolder.mIvPictures.get(i));
            }
            // Slots that are left unfilled must be hidden because a recycled row may have left
            // them visible.
            for (int i = pictures.size(); i < 4; i++){
                mViewHolder.mIvPictures.get(i).setVisibility(View.GONE);
            }
        }
        else {
            // Only the container is hidden; the slot visibilities stay as they were and are reset
            // the next time pictures exist.
            mViewHolder.mLayoutPictures.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getScore1())){
            // A missing sub-score shows as zero, e.g. "效果:0".
            mViewHolder.mTvScores.get(0).setText("效果:" + mBarberRemarks.getScore1());
        }
        else {
            mViewHolder.mTvScores.get(0).setText("效果:" + "0");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getScore2())){
            mViewHolder.mTvScores.get(1).setText("沟通:" + mBarberRemarks.getScore2());
        }
        else {
            mViewHolder.mTvScores.get(1).setText("沟通:" + "0");
        }
        if (!TextUtils.isEmpty(mBarberRemarks.getScore3())){
            mViewHolder.mTvScores.get(2).setText("无推销:" + mBarberRemarks.getScore3());
        }
        else {
            mViewHolder.mTvScores.get(2).setText("无推销:" + "0");
        }
        // The listener is replaced on every bind, so a recycled row acts on its current position,
        // which is captured as final.
        mViewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("确定删除这条点评？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The callback switches on msg.what and handles only REMARK_DELETE. A null
                        // result shows nothing.
                        RequestAdapter mAdapter = new RequestAdapter(mContext, mContext, new RequestAdapter.DataCallback() {
                            @Override
                            public void callback(Message msg) {

                                switch (msg.what){
                                    case RequestAdapter.REMARK_DELETE:
                                        BaseResult result = (BaseResult)msg.obj;
                                        if (result != null){
                                            // A ret of 0 means success; any other value shows the
                                            // message returned with the result.
                                            if (result.getRet() == 0){
                                                Hint.showTipsShort(mContext, "删除成功");
                                                EventBus.getDefault().post(new RemarkDeleteEvent(true));
                                            }
                                            else {
                                               Hint.showTipsShort(mContext, result.getMsg());
                                            }
                                        }
                                        break;

                                }
                            }
                        });
                        // delete the remark of the clicked row, not the last bound one
                        mAdapter.remarkdelete("3", mList.get(position).getID());

                    }
                });
                // A null listener means the cancel button just closes the dialog.
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.inject through the injector above, so each annotated id
     * must exist in item_remark_my_barber.
     */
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
         * List order follows the id order in the annotation, and getView indexes these lists by
         * that order.
         */
        @InjectViews({R.id.tv_score_1,R.id.tv_score_2,R.id.tv_score_3})
        List<TextView> mTvScores;
        @InjectViews({R.id.iv_picture_1,R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
        List<ImageView> mIvPictures;

        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
