/*
 * Feeds an AdapterView with remark rows for either a shop or a barber, picking one mode in the
 * constructor and keeping it for the adapter's life. getCount and getItem read whichever list the
 * mode selects. getView inflates item_remark_b only when there is no recycled row, caches a
 * ViewHolder in the row's tag, and then fills the row from the item: avatar, name, time, rating,
 * notes, up to four pictures and three labelled sub-scores. The two mode branches take the same
 * steps and differ only in entity type, sub-score labels and the text shown for empty sub-scores.
 * For a non-null item every holder view is rewritten on each bind, so a reused row keeps nothing
 * visible from its previous item.
 */
package com.symezo.gml.adapter;

import android.content.Context;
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
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.ShopRemark;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.ConvertUtil;

import java.util.List;

public class RemarkBAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor sets only one of the two lists; the other stays null.
     */
    private List<ShopRemark> mListForShop;
    /**
     * Holds the element bound by the latest getView call in shop mode and is overwritten on every
     * bind.
     */
    private ShopRemark mShopRemark;

    private List<BarberRemarks> mListForBarber;
    private BarberRemarks mBarberRemarks;

    /**
     * Holds the holder of the row most recently bound. getView reassigns it before any use, so it
     * carries nothing between calls.
     */
    private ViewHolder mViewHolder;

    /**
     * These are declared final with constant initialisers, which makes them constant expressions
     * that can serve as case labels in getView's switch.
     */
    private final int MODE_SHOP = 0;
    private final int MODE_BARBER = 1;
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private int MODE_WHAT = MODE_SHOP;

    /**
     * A non-null listForShop selects shop mode, and listForBarber is then ignored. Otherwise
     * barber mode uses listForBarber, which must be non-null because getCount calls size on it.
     */
    public RemarkBAdapter(Context context, List<ShopRemark> listForShop, List<BarberRemarks> listForBarber) {
        this.mContext = context;
        if(listForShop != null){
            this.mListForShop = listForShop;
            MODE_WHAT = MODE_SHOP;
        }
        else {
            this.mListForBarber = listForBarber;
            MODE_WHAT = MODE_BARBER;
        }
    }

    @Override
    public int getCount() {
        return (MODE_WHAT == MODE_SHOP ? mListForShop.size() : mListForBarber.size());
    }

    @Override
    public Object getItem(int position) {
        // Returns the element itself, which may be null; for a null element getView leaves the row
        // unfilled.
        return (MODE_WHAT == MODE_SHOP ? mListForShop.get(position) : mListForBarber.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A null contentView means there is no recycled row. Otherwise the holder stored in the
        // row's tag is fetched, so the views are not looked up again.
        if (contentView == null) {
            // Inflating with a null parent means the root's layout_ attributes from item_remark_b
            // are not applied.
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_remark_b, null);
            mViewHolder = new ViewHolder(contentView);
            contentView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) contentView.getTag();
        }

        switch (MODE_WHAT){
            case MODE_SHOP:
                // A null element leaves the row exactly as it was, including any content left from
                // a recycled row.
                mShopRemark = mListForShop.get(position);
                if(mShopRemark != null){
                    //如果后台设置了匿名状态
                    if(!TextUtils.isEmpty(mShopRemark.getHideName()) && mShopRemark.getHideName().equals("1")){
                        // When the backend flags a remark as anonymous with hideName "1", the
                        // avatar is cleared and the name is replaced by a fixed label.
                        PicassoUtil.display(mContext, null, mViewHolder.mIvRemarkAvatar);
                        mViewHolder.mTvRemarkName.setText("匿名用户");
                    }else{
                        //头像
                        if(!TextUtils.isEmpty(mShopRemark.getPictureURL())){
                            PicassoUtil.display(mContext, mShopRemark.getPictureURL(), mViewHolder.mIvRemarkAvatar);
                        }else {
                            PicassoUtil.display(mContext, null, mViewHolder.mIvRemarkAvatar);
                        }
                        //名字
                        if(!TextUtils.isEmpty(mShopRemark.getUser())){
                            mViewHolder.mTvRemarkName.setText(mShopRemark.getUser());
                        }else {
                            mViewHolder.mTvRemarkName.setText("");
                        }
                    }
                    //时间
                    if(!TextUtils.isEmpty(mShopRemark.getTime())){
                        // Time, rating, notes, pictures and sub-scores are filled whether or not
                        // the remark is anonymous.
                        mViewHolder.mTvRemarkTime.setText(mShopRemark.getTime());
                    }else {
                        mViewHolder.mTvRemarkTime.setText("");
                    }
                    //评分
                    if(!TextUtils.isEmpty(mShopRemark.getScore())){
                        // The score must be a decimal string. For example, "4.5" gives four and a
                        // half stars, while text that Float.valueOf cannot parse throws
                        // NumberFormatException out of getView.
                        mViewHolder.mRbRemarkScore.setRating(Float.valueOf(mShopRemark.getScore()));
                    }else {
                        // Zero clears any rating a recycled row may still show.
                        mViewHolder.mRbRemarkScore.setRating(0);
                    }
                    //评论的文字
                    if(!TextUtils.isEmpty(mShopRemark.getNotes())){
                        mViewHolder.mTvRemarkNotes.setText(mShopRemark.getNotes());
                    }else {
                        mViewHolder.mTvRemarkNotes.setText("");
                    }
                    //评论中的图片
                    List<String> picList = ConvertUtil.pictureToList(mShopRemark.getPictures());
                    // All four picture views are hidden first because a recycled row may still
                    // show pictures from its previous remark. INVISIBLE keeps the unused slots'
                    // space, unlike GONE.
                    for (ImageView iv : mViewHolder.mIvPictures) iv.setVisibility(View.INVISIBLE);
                    if (picList.size() != 0) {
                        //如果有图片，设置为显示
                        mViewHolder.mLayoutPictures.setVisibility(View.VISIBLE);
                        // Shows the first min(size, 4) URLs in order. With two pictures, slots 1
                        // and 2 show them and slots 3 and 4 stay invisible; with six, only the
                        // first four appear.
                        for (int i = 0; i < Math.min(picList.size(), 4); i++) {
                            mViewHolder.mIvPictures.get(i).setVisibility(View.VISIBLE);
                            PicassoUtil.display(mContext, picList.get(i), mViewHolder.mIvPictures.get(i));
                        }
                    } else {
                        // With no pictures the whole strip is GONE and takes no space.
                        mViewHolder.mLayoutPictures.setVisibility(View.GONE);
                    }
                    //Scores
                    //3 scores
                    //score 1
                    if(!TextUtils.isEmpty(mShopRemark.getScore1())){
                        mViewHolder.mTvRemarkScores.get(0).setText("效果:" + mShopRemark.getScore1());
                    }else {
                        // In shop mode an empty sub-score leaves its label blank, whereas barber
                        // mode shows the label followed by 0.
                        mViewHolder.mTvRemarkScores.get(0).setText("");
                    }
                    //score 2
                    if(!TextUtils.isEmpty(mShopRemark.getScore2())){
                        mViewHolder.mTvRemarkScores.get(1).setText("守时:" + mShopRemark.getScore2());
                    }else {
                        mViewHolder.mTvRemarkScores.get(1).setText("");
                    }
                    //score 3
                    if(!TextUtils.isEmpty(mShopRemark.getScore3())){
                        mViewHolder.mTvRemarkScores.get(2).setText("服务:" + mShopRemark.getScore3());
                    }else {
                        mViewHolder.mTvRemarkScores.get(2).setText("");
                    }
                }
                break;
            case MODE_BARBER:
                // Takes the same steps as the shop branch, on a BarberRemarks element.
                mBarberRemarks = mListForBarber.get(position);
                if(mBarberRemarks != null){
                    //如果后台设置了匿名状态
                    if(!TextUtils.isEmpty(mBarberRemarks.getHideName()) && mBarberRemarks.getHideName().equals("1")){
                        PicassoUtil.display(mContext, null, mViewHolder.mIvRemarkAvatar);
                        mViewHolder.mTvRemarkName.setText("匿名用户");
                    }else{
                        //头像
                        if(!TextUtils.isEmpty(mBarberRemarks.getPictureURL())){
                            PicassoUtil.display(mContext, mBarberRemarks.getPictureURL(), mViewHolder.mIvRemarkAvatar);
                        }else {
                            PicassoUtil.display(mContext, null, mViewHolder.mIvRemarkAvatar);
                        }
                        //名字
                        if(!TextUtils.isEmpty(mBarberRemarks.getUser())){
                            mViewHolder.mTvRemarkName.setText(mBarberRemarks.getUser());
                        }else {
                            mViewHolder.mTvRemarkName.setText("");
                        }
                    }
                    //时间
                    if(!TextUtils.isEmpty(mBarberRemarks.getTime())){
                        mViewHolder.mTvRemarkTime.setText(mBarberRemarks.getTime());
                    }else {
                        mViewHolder.mTvRemarkTime.setText("");
                    }
                    //评分
                    if(!TextUtils.isEmpty(mBarberRemarks.getScore())){
                        mViewHolder.mRbRemarkScore.setRating(Float.valueOf(mBarberRemarks.getScore()));
                    }else {
                        mViewHolder.mRbRemarkScore.setRating(0);
                    }
                    //评论的文字
                    if(!TextUtils.isEmpty(mBarberRemarks.getNotes())){
                        mViewHolder.mTvRemarkNotes.setText(mBarberRemarks.getNotes());
                    }else {
                        mViewHolder.mTvRemarkNotes.setText("");
                    }
                    //评论中的图片
                    List<String> picList = ConvertUtil.pictureToList(mBarberRemarks.getPictures());
                    for (ImageView iv : mViewHolder.mIvPictures) iv.setVisibility(View.INVISIBLE);
                    if (picList.size() != 0) {
                        //如果有图片，设置为显示
                        mViewHolder.mLayoutPictures.setVisibility(View.VISIBLE);
                        for (int i = 0; i < Math.min(picList.size(), 4); i++) {
                            mViewHolder.mIvPictures.get(i).setVisibility(View.VISIBLE);
                            PicassoUtil.display(mContext, picList.get(i), mViewHolder.mIvPictures.get(i));
                        }
                    } else {
                        mViewHolder.mLayoutPictures.setVisibility(View.GONE);
                    }
                    //Scores
                    //3 scores
                    //score 1
                    if(!TextUtils.isEmpty(mBarberRemarks.getScore1())){
                        mViewHolder.mTvRemarkScores.get(0).setText("效果:" + mBarberRemarks.getScore1());
                    }else {
                        // An empty sub-score shows as its label with 0, so a barber row always has
                        // three labelled scores.
                        mViewHolder.mTvRemarkScores.get(0).setText("效果:0");
                    }
                    //score 2
                    if(!TextUtils.isEmpty(mBarberRemarks.getScore2())){
                        // The second and third barber labels differ from the shop ones, which read
                        // 守时 and 服务.
                        mViewHolder.mTvRemarkScores.get(1).setText("沟通:" + mBarberRemarks.getScore2());
                    }else {
                        mViewHolder.mTvRemarkScores.get(1).setText("沟通:0");
                    }
                    //score 3
                    if(!TextUtils.isEmpty(mBarberRemarks.getScore3())){
                        mViewHolder.mTvRemarkScores.get(2).setText("无推销:" + mBarberRemarks.getScore3());
                    }else {
                        mViewHolder.mTvRemarkScores.get(2).setText("无推销:0");
                    }
                }
                break;
        }

        return contentView;
    }

    /**
     * Each annotated field is filled by ButterKnife from the row's views, so item_remark_b must
     * contain every listed id.
     */
    class ViewHolder {
        @InjectView(R.id.iv_remark_avatar)
        ImageView mIvRemarkAvatar;
        @InjectView(R.id.tv_remark_name)
        TextView mTvRemarkName;
        @InjectView(R.id.tv_remark_time)
        TextView mTvRemarkTime;
        @InjectView(R.id.rb_remark_score)
        RatingBar mRbRemarkScore;
        @InjectView(R.id.tv_remark_notes)
        TextView mTvRemarkNotes;
        @InjectView(R.id.layout_pictures)
        LinearLayout mLayoutPictures;
        @InjectViews({R.id.tv_remark_score_1, R.id.tv_remark_score_2, R.id.tv_remark_score_3})
        List<TextView> mTvRemarkScores;
        @InjectViews({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
        List<ImageView> mIvPictures;

        public ViewHolder(View rootView){
            // Fills the annotated fields from rootView through
            // RemarkBAdapter$ViewHolder$$ViewInjector.inject.
            ButterKnife.inject(this, rootView);
        }
    }
}
