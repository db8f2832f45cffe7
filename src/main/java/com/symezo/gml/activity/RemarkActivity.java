/*
 * A screen for writing a review of a barber, a shop or both, chosen by the type extra. onCreate
 * binds views and extras, seeds four empty picture slots, and through initBaseView hides the
 * section not being reviewed and ties each rating bar to a label. Tapping a picture slot records
 * its index and opens the picker; the picked file is shown in that slot and uploaded, and the
 * upload reply swaps its local path for the returned URL. The title button with id 0 reads all
 * inputs and sends one or two save requests, and a successful reply closes the screen.
 */
package com.symezo.gml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PictureSelectUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 写点评
 *
 */
public class RemarkActivity extends BaseActivity {

    @InjectView(R.id.iv_temp)
    ImageView mIvTemp;

    @InjectViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4})
    List<ImageView> mIvImages;

    @InjectView(R.id.tv_tag_barber)
    TextView mTvTagBarber; //理发师标签
    @InjectView(R.id.et_barber)
    EditText mEtBarber; //理发师点评
    @InjectView(R.id.tv_barber_1)
    TextView mTvBarber1; //理发师服务标签1
    @InjectView(R.id.rb_barber_1)
    RatingBar mRbBarber1; //理发师服务评分1
    @InjectView(R.id.tv_barber_2)
    TextView mTvBarber2; //理发师服务标签2
    @InjectView(R.id.rb_barber_2)
    RatingBar mRbBarber2; //理发师服务评分2
    @InjectView(R.id.tv_barber_3)
    TextView mTvBarber3; //理发师服务标签3
    @InjectView(R.id.rb_barber_3)
    RatingBar mRbBarber3; //理发师服务评分3

    @InjectView(R.id.tv_tag_shop)
    TextView mTvTagShop; //理发店标签
    @InjectView(R.id.et_shop)
    EditText mEtShop; //理发店点评
    @InjectView(R.id.tv_shop_1)
    TextView mTvShop1; //理发店服务标签1
    @InjectView(R.id.rb_shop_1)
    RatingBar mRbShop1; //理发店服务评分1
    @InjectView(R.id.tv_shop_2)
    TextView mTvShop2; //理发店服务标签2
    @InjectView(R.id.rb_shop_2)
    RatingBar mRbShop2; //理发店服务评分2
    @InjectView(R.id.tv_shop_3)
    TextView mTvShop3; //理发店服务标签3
    @InjectView(R.id.rb_shop_3)
    RatingBar mRbShop3; //理发店服务评分3

    @InjectView(R.id.tv_totle)
    TextView mTvTotle; //总评分
    @InjectView(R.id.rb_totle)
    RatingBar mRbTotle;

    @InjectView(R.id.cb_anonymity)
    CheckBox mCbAnonymity; //匿名
    @InjectView(R.id.cb_weixin)
    CheckBox mCbWeixin;
    @InjectView(R.id.cb_qq)
    CheckBox mCbQQ;
    @InjectView(R.id.cb_weibo)
    CheckBox mCbWeibo;

    @InjectView(R.id.tv_tag_temp)
    TextView mTvTagTemp;
    @InjectView(R.id.layout_totle)
    LinearLayout mLayoutTotle;
    @InjectView(R.id.layout_barber)
    LinearLayout mLayoutBarber;
    @InjectView(R.id.layout_shop)
    LinearLayout mLayoutShop;

    //提交参数
    private String mParamTotleScore;
    /**
     * The submit values are filled from the widgets only when the submit button is pressed;
     * ratings become text through String.valueOf, so 4 stars is sent as "4.0".
     */
    private String mParamBarberScore1;
    private String mParamBarberScore2;
    private String mParamBarberScore3;
    private String mParamBarberNotes;
    private String mParamShopScore1;
    private String mParamShopScore2;
    private String mParamShopScore3;
    private String mParamShopNotes;
    /**
     * Anonymity flag, sent as "1" when the box is checked and "0" otherwise.
     */
    private String mParamHidename;
    /**
     * Built by ConvertUtil.getStringByList from all four slots of mListImages, with empty ones
     * still in the list passed in.
     */
    private String mParamPictures;

    /**
     * Holds exactly four entries, index-aligned with mIvImages, since it is created with four and
     * only changed by set. An entry is "" when empty, a local path after picking, and the server
     * URL after a successful upload.
     */
    private List<String> mListImages; //用于收集图片地址，并提交
    private File mFilePicture = null; //本地上传，图片
    private String filePath; //上传时图片路径
    /**
     * Set by onIvImages, then read by onActivityResult and again by the upload reply in callback,
     * so each of those steps acts on whichever slot was tapped last.
     */
    private int curIndex = 0; //上传picture index

    //extra
    public static final String EXTRA_TYPE_SHOP = "type_shop"; //店铺点评
    public static final String EXTRA_TYPE_BARBER = "type_barber"; //理发师点评
    public static final String EXTRA_TYPE_ALL = "type_all"; //所有 点评
    /**
     * Compared with the three type constants in initBaseView and onMenuSelected; a value matching
     * none of them changes no visibility and sends nothing on submit.
     */
    public static final String EXTRA_TYPE = "type"; //传入的类型：shop、barber、all
    public static final String EXTRA_SHOP_ID = "shop_id";
    public static final String EXTRA_BARBER_ID = "barber_id";
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Dart.inject requires all four extras, so a missing one throws during onCreate.
     */
    @InjectExtra(EXTRA_TYPE)
    String mExtraType;
    @InjectExtra(EXTRA_SHOP_ID)
    String mExtraShopId;
    @InjectExtra(EXTRA_BARBER_ID)
    String mExtraBarberId;
    @InjectExtra(EXTRA_ORDER_ID)
    String mExtraOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // Views must be bound and extras read before initBaseView runs, since it calls equals on
        // mExtraType and changes the bound views.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("写点评");
        // The id 0 given here is the case onMenuSelected treats as submit.
        addRightTextView("发表", 0);

        // Four placeholders let set(curIndex, ...) work for any slot from 0 to 3; set on an empty
        // list would throw IndexOutOfBoundsException.
        mListImages = new ArrayList<String>();
        mListImages.add("");
        mListImages.add("");
        mListImages.add("");
        mListImages.add("");


        initBaseView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick, any result other than RESULT_OK, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectUtil.TYPE_PICTURE_CAREMA:
                    // 拍照的选择
                    filePath = PictureSelectUtil.onActivityResultCaremePath(data);
                    break;
                case PictureSelectUtil.TYPE_PICTURE_MEDIA:
                    // 图片库的选择
                    filePath = PictureSelectUtil.onActivityResultImagePath(mContext, data);
                    break;

                default:
                    break;
            }
            // For any request code other than 14 or 15, filePath keeps its previous value and the
            // steps below still run with it. A pick whose file path can't be found leaves the slot
            // as it was.
            if (filePath == null) {
                return;
            }
            // Shows the picked file in the tapped slot, scaled and cropped to 300 by 300, with the
            // launcher icon in place until it loads.
            Picasso.with(mContext)
                    .load(new File(filePath))
                    .placeholder(R.drawable.ic_launcher)
                    .resize(300, 300)
                    .centerCrop()
                    .into(mIvImages.get(curIndex));
            // The slot keeps this local path until the upload reply replaces it with a URL or
            // clears it.
            mListImages.set(curIndex, filePath);

            // 修改图片
            mFilePicture = new File(filePath);
            // 上传文件
            if (mFilePicture != null) {
                showLoading(true);
                // The reply comes back through callback as RequestAdapter.UPLOAD_PICTURE, which
                // hides the loading indicator and fills the slot at curIndex.
                getRequestAdapter().uploadpicture("11", mExtraShopId, "", "myfile", mFilePicture);
            }

        }


    }

    @Override
    protected void onMenuSelected(int itemId) {
        super.onMenuSelected(itemId);
        switch (itemId) {
            // Case 0 is the submit button added in onCreate. Every value is read fresh from the
            // widgets on each press, so edits made after a failed save are sent on the next press.
            case 0:
                //初始化点评数据
                mParamTotleScore = String.valueOf(mRbTotle.getRating());
                mParamBarberScore1 = String.valueOf(mRbBarber1.getRating());
                mParamBarberScore2 = String.valueOf(mRbBarber2.getRating());
                mParamBarberScore3 = String.valueOf(mRbBarber3.getRating());
                mParamBarberNotes = mEtBarber.getText().toString();
                mParamShopScore1 = String.valueOf(mRbShop1.getRating());
                mParamShopScore2 = String.valueOf(mRbShop2.getRating());
                mParamShopScore3 = String.valueOf(mRbShop3.getRating());
                mParamTotleScore = String.valueOf(mRbTotle.getRating());
                mParamShopNotes = mEtShop.getText().toString();
                mParamHidename = mCbAnonymity.isChecked() ? "1" : "0";
                mParamPictures = ConvertUtil.getStringByList(mListImages);

                // type_all sends both a barber and a shop review with the same total score,
                // pictures, anonymity flag and order id; each reply is handled on its own in
                // callback.
                if (mExtraType.equals(EXTRA_TYPE_ALL)) {
                    //理发师
                    showLoading(true);
                    String userId = App.get().getSharedUtil().getUserId();
                    getRequestAdapter().userbarberremarksave(userId,
                            mExtraBarberId,
                            mParamTotleScore,
                            mParamBarberScore1,
                            mParamBarberScore2,
                            mParamBarberScore3,
                            mParamBarberNotes,
                            mParamPictures,
                            mParamHidename,
                            mExtraOrderId);

                    //理发店
                    showLoading(true);
                    getRequestAdapter().usershopremarksave(userId,
                            mExtraShopId,
                            mParamTotleScore,
                            mParamShopScore1,
                            mParamShopScore2,
                            mParamShopScore3,
                            mParamShopNotes,
                            mParamPictures,
                            mParamHidename,
                            mExtraOrderId);
                } else if (mExtraType.equals(EXTRA_TYPE_BARBER)) {
                    //理发师
                    showLoading(true);
                    String userId = App.get().getSharedUtil().getUserId();
                    getRequestAdapter().userbarberremarksave(userId,
                            mExtraBarberId,
                            mParamTotleScore,
                            mParamBarberScore1,
                            mParamBarberScore2,
                            mParamBarberScore3,
                            mParamBarberNotes,
                            mParamPictures,
                            mParamHidename,
                            mExtraOrderId);
                } else if (mExtraType.equals(EXTRA_TYPE_SHOP)) {
                    //理发店
                    showLoading(true);
                    String userId = App.get().getSharedUtil().getUserId();
                    getRequestAdapter().usershopremarksave(userId,
                            mExtraShopId,
                            mParamTotleScore,
                            mParamShopScore1,
                            mParamShopScore2,
                            mParamShopScore3,
                            mParamShopNotes,
                            mParamPictures,
                            mParamHidename,
                            mExtraOrderId);
                }
                break;
        }
    }


    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Each save reply hides the loading indicator. Ret 0 shows a success tip and calls finish,
        // any other ret shows the server's message, and a null result only hides the indicator.
        // With type_all two replies arrive here, and each success calls finish.
        switch (msg.what) {
            case RequestAdapter.USER_SHOP_REMARK_SAVE:
                showLoading(false);
                ComResult resultShopRemark = (ComResult) msg.obj;
                if (resultShopRemark != null) {
                    if (resultShopRemark.getRet() == 0) {
                        Hint.showTipsShort(mContext, "评论成功");
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, resultShopRemark.getMsg());
                    }
                }
                break;
            case RequestAdapter.USER_BARBER_REMARK_SAVE:
                showLoading(false);
                ComResult resultBarberRemark = (ComResult) msg.obj;
                if (resultBarberRemark != null) {
                    if (resultBarberRemark.getRet() == 0) {
                        Hint.showTipsShort(mContext, "评论成功");
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, resultBarberRemark.getMsg());
                    }
                }
                break;
            case RequestAdapter.UPLOAD_PICTURE:
                showLoading(false);
                // On ret 0 the slot's local path is replaced by the server's picture URL, which is
                // what the next submit sends.
                ComResult resultUploadPicture = (ComResult) msg.obj;
                if (resultUploadPicture != null) {
                    if (resultUploadPicture.getRet() == 0) {
                        // If the upload fails or gets no reply, the slot is emptied so the picture
                        // is not sent, but its thumbnail stays on screen.
                        mListImages.set(curIndex, resultUploadPicture.getData().getPictureURL());
                    } else {
                        mListImages.set(curIndex, "");
                        Hint.showTipsShort(mContext, resultUploadPicture.getMsg());
                    }
                } else {
                    mListImages.set(curIndex, "");
                }
                break;
        }
    }

    @OnClick({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4})
    void onIvImages(View view) {
        //获取按钮位置下标
        curIndex = mIvImages.indexOf(view);

        // onActivityResult handles the camera and gallery request codes of PictureSelectUtil.
        PictureSelectUtil.showDialog(mContext);
    }

    /**
     * 按点评类型显示对应的布局，并设置评分监听
     */
    private void initBaseView() {
        // type_all, or any value matching no constant, leaves every view's visibility as inflated.
        if (!mExtraType.equals(EXTRA_TYPE_ALL)) {
            if (mExtraType.equals(EXTRA_TYPE_BARBER)) {
                // Barber only: the shop ratings, the shop and temp tags, the shop note box and
                // mIvTemp are hidden, and the barber note box gets the review hint.
                mLayoutShop.setVisibility(View.GONE);
                mLayoutBarber.setVisibility(View.VISIBLE);

                mTvTagShop.setVisibility(View.GONE);
                mTvTagTemp.setVisibility(View.GONE);
                mTvTagBarber.setVisibility(View.VISIBLE);

                mEtShop.setVisibility(View.GONE);
                mIvTemp.setVisibility(View.GONE);
                mEtBarber.setVisibility(View.VISIBLE);
                mEtBarber.setHint(R.string.hint_remark);
            } else if (mExtraType.equals(EXTRA_TYPE_SHOP)) {
                // Shop only: the mirror of the barber case, with the shop note box taking the same
                // review hint.
                mLayoutShop.setVisibility(View.VISIBLE);
                mLayoutBarber.setVisibility(View.GONE);

                mTvTagShop.setVisibility(View.VISIBLE);
                mTvTagTemp.setVisibility(View.GONE);
                mTvTagBarber.setVisibility(View.GONE);

                mEtShop.setVisibility(View.VISIBLE);
                mIvTemp.setVisibility(View.GONE);
                mEtBarber.setVisibility(View.GONE);
                mEtShop.setHint(R.string.hint_remark);
            }
        }

        // Listeners go on all seven bars whatever the type, hidden ones included, so each label
        // follows its own bar.
        mRbTotle.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvTotle));
        mRbBarber1.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvBarber1));
        mRbBarber2.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvBarber2));
        mRbBarber3.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvBarber3));
        mRbShop1.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvShop1));
        mRbShop2.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvShop2));
        mRbShop3.setOnRatingBarChangeListener(new MyOnRatingBarChangeListener(mTvShop3));
    }

    /**
     * Maps a rating to a word on the label it was built with; fromUser is ignored, so ratings set
     * from code update the label too.
     */
    class MyOnRatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

        TextView mTextView;

        public MyOnRatingBarChangeListener(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The rating is truncated, so 3.5 stars reads as 3 and shows "一般" (average). From 1 to
            // 5 the words run very poor, poor, average, good, very good; a rating below 1 matches
            // no case and the label keeps its old text.
            switch ((int) rating) {
                case 1:
                    mTextView.setText("很差");
                    break;
                case 2:
                    mTextView.setText("差");
                    break;
                case 3:
                    mTextView.setText("一般");
                    break;
                case 4:
                    mTextView.setText("好");
                    break;
                case 5:
                    mTextView.setText("很好");
                    break;
            }
        }
    }
}
