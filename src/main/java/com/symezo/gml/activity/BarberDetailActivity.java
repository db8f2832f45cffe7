/*
 * Shows one barber's profile and lets the user book a visit: pick one of four days, a free time
 * slot on that day, a hair type and one or more service items, then confirm an order that may use
 * points, a redpager amount and a coupon from the wallet. Each resume requests the appointment
 * data. Its reply, handled in callback, fills the header through initBaseView and fills the slots,
 * items, shop and first remark through initView. For a user with a stored id it also sends the
 * wallet request, whose reply runs initUserWallet. The user's picks are kept in the mParam fields
 * and in mParamItemArray, which onOrder checks, totals and sends through ordersave. Collect,
 * remark, share and error-report actions hang off onClicks and report back through callback as
 * well.
 */
package com.symezo.gml.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.PriceAdapter;
import com.symezo.gml.adapter.TimeAdapter;
import com.symezo.gml.bean.AppointmentResult;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.UserwalletResult;
import com.symezo.gml.bean.entity.Appointment;
import com.symezo.gml.bean.entity.Coupon;
import com.symezo.gml.bean.entity.Day;
import com.symezo.gml.bean.entity.Item;
import com.symezo.gml.bean.entity.UserWallet;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Network replies arrive in callback, keyed by msg.what. The view fields are bound by
 * ButterKnife.inject and the two extras by Dart.inject in onCreate, so none of them can be used
 * before those calls.
 */
public class BarberDetailActivity extends BaseActivity {
    public static final String EXTRA_SHOP_ID = "shop_id";
    public static final String EXTRA_BARBER_ID = "barber_id";
    /**
     * The four booking dates are fixed when the instance is built, from ConvertUtil.getDate with
     * offsets 0 to 3. onRbDays and initView copy them into mParamDate, so index i of mRbDays and
     * mGvDays pairs with the date built from offset i.
     */
    private final String DAY_1 = ConvertUtil.getDate(0);
    private final String DAY_2 = ConvertUtil.getDate(1);
    private final String DAY_3 = ConvertUtil.getDate(2);
    private final String DAY_4 = ConvertUtil.getDate(3);
    /**
     * onRbHair copies one of these four labels verbatim into mParamNowtype, and it is sent as
     * nowtype; onOrder will not go on until one is picked.
     */
    private final String HAIR_1 = "男发";
    private final String HAIR_2 = "短发";
    private final String HAIR_3 = "中发";
    private final String HAIR_4 = "长发";

    @InjectView(R.id.scrollview)
    ScrollView mScrollView;
    @InjectView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_level)
    TextView mTvLevel;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.rb_score)
    RatingBar mRbScore;
    /**
     * Holds the three sub-score texts in the order listed; initBaseView writes score1, score2 and
     * score3 into indices 0, 1 and 2.
     */
    @InjectViews({R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3})
    List<TextView> mTvScores;
    @InjectView(R.id.tv_tag)
    TextView mTvTag;
    /**
     * Up to four gallery thumbnails. initBaseView fills index i from the i-th picture URL, and a
     * tap on any of them opens the barber's picture list.
     */
    @InjectViews({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
    List<ImageView> mIvPictures;
    /**
     * Order matters here: the position of a day button in this list is the grid index passed to
     * showGridView, so it must line up with mGvDays below.
     */
    @InjectViews({R.id.rb_day_0, R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3})
    List<RadioButton> mRbDays;
    /**
     * One slot grid per day. Only the grid at the checked day's index is visible, and
     * MyOnItemClickListener(i) maps grid i to mListDayAE(i).
     */
    @InjectViews({R.id.gv_day_0, R.id.gv_day_1, R.id.gv_day_2, R.id.gv_day_3})
    List<GridView> mGvDays;
    @InjectViews({R.id.rb_hair_male, R.id.rb_hair_short, R.id.rb_hair_middle, R.id.rb_hair_long})
    List<RadioButton> mRbHairs;
    @InjectView(R.id.lv_price_recommend)
    ListView mLvPriceRecommend;
    @InjectView(R.id.layout_price_more_recommend)
    LinearLayout mLayoutPriceMoreRecommend;
    @InjectView(R.id.tv_intro)
    TextView mTvIntro;
    @InjectView(R.id.tv_experience)
    TextView mTvExperience;
    @InjectView(R.id.tv_city)
    TextView mTvCity;
    @InjectView(R.id.tv_shop)
    TextView mTvShop;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_barber_remark)
    TextView mTvBarberRemark;
    @InjectView(R.id.layout_remark)
    LinearLayout mLayoutRemark;
    @InjectView(R.id.iv_remark_avatar)
    ImageView mIvRemarkAvatar;
    @InjectView(R.id.iv_union)
    ImageView mIvUnion;
    @InjectView(R.id.tv_remark_name)
    TextView mTvRemarkName;
    @InjectView(R.id.rb_remark_score)
    RatingBar mRbRemarkScore;
    @InjectViews({R.id.tv_remark_score_1, R.id.tv_remark_score_2, R.id.tv_remark_score_3})
    List<TextView> mTvRemarkScores;
    @InjectView(R.id.tv_remark_price)
    TextView mTvRemarkPrice;
    @InjectView(R.id.tv_remark_notes)
    TextView mTvRemarkNotes;
    @InjectView(R.id.tv_collect)
    TextView mTvCollect;
    @InjectView(R.id.tv_voucher_available)
    TextView mTvVoucherAvailable;
    @InjectView(R.id.tv_voucher_buy)
    TextView mTvVoucherBuy;
    @InjectView(R.id.cb_voucher)
    CheckBox mCbVoucher;
    @InjectView(R.id.et_voucher)
    EditText mEtVoucher;
    @InjectView(R.id.tv_coin_available)
    TextView mTvCoinAvailable;
    @InjectView(R.id.cb_coin)
    CheckBox mCbCoin;
    @InjectView(R.id.tv_coin_fee)
    TextView mTvCoinFee;
    @InjectView(R.id.et_coin)
    EditText mEtCoin;
    @InjectView(R.id.tv_red_available)
    TextView mTvRedAvailable;
    @InjectView(R.id.cb_red)
    CheckBox mCbRed;
    @InjectView(R.id.tv_red_fee)
    TextView mTvRedFee;
    @InjectView(R.id.et_red)
    EditText mEtRed;
    @InjectView(R.id.tv_cash_buy)
    TextView mTvCashBuy;
    @InjectView(R.id.cb_cash)
    CheckBox mCbCash;
    @InjectView(R.id.sp_cash)
    Spinner mSpCash;
    @InjectView(R.id.btn_order)
    Button mBtnOrder;
    @InjectView(R.id.layout_user_voucher)
    LinearLayout mLayoutUserVoucher;
    @InjectView(R.id.layout_user_wallet)
    LinearLayout mLayoutUserWallet;
    @InjectView(R.id.layout_pictures)
    LinearLayout mLayoutPictures;


    /**
     * Both extras are injected by Dart in onCreate and sent unchanged with every appointment
     * request from refreshData.
     */
    @InjectExtra(EXTRA_SHOP_ID)
    String mExtraShopid;
    @InjectExtra(EXTRA_BARBER_ID)
    String mExtraBarberid;

    /**
     * Taken from the loaded appointment rather than from the extra, and sent as the order's shop
     * id.
     */
    private String mParamShopid;
    private String mParamBarberid;
    /**
     * Barber id taken from the loaded appointment. onOrder stops when it is null or empty and
     * otherwise sends it as the barber.
     */
    private String mParamBarberidRecommend;
    private String mParamBarberlevelid;
    private int mParamBarberlevelIndex;
    private String mParamItemid;
    private String mParamNowtype;
    private String mParamBillamount;
    /**
     * Points, redpager amount and coupon number and amount are kept as strings. initUserWallet,
     * its watchers and the spinner listener keep them current, and onOrder sends each one only
     * when its box is ticked.
     */
    private String mParamPoints;
    private String mParamRedpager;
    private String mParamCouponNO;
    private String mParamCouponamount;
    private String mParamVoucherNO;
    private String mParamVoucheramount;
    /**
     * Date and time of the booking. initView and onRbDays reset mParamTime to empty, and
     * changeDayType or the day-1 branch of MyOnItemClickListener fill it from the tapped slot.
     */
    private String mParamDate;
    private String mParamTime;
    /**
     * Items picked for the order. They are the same objects that are shown in mListItemShow, so a
     * select flag set through one list is seen through the other.
     */
    private List<Item> mParamItemArray = new ArrayList<Item>();

    /**
     * Kept in a field so that click handlers built before the dialog exists can still dismiss it;
     * it is reassigned each time the report dialog opens.
     */
    private Dialog mDialog;

    /**
     * Backing list of the price adapter. It is cleared and refilled in place and never replaced,
     * because mPriceAdapter was built on this very list.
     */
    private List<Item> mListItemShow = new ArrayList<Item>();
    private TimeAdapter mAdapterDay0;
    private TimeAdapter mAdapterDay1;
    private TimeAdapter mAdapterDay2;
    private TimeAdapter mAdapterDay3;
    /**
     * Slot lists built from the loaded appointment. In changeDayType a Day of type "2" can be
     * picked, "3" marks the picked one, and taps on "0" or "1" are ignored.
     */
    private List<Day> mListDayAE0;
    private List<Day> mListDayAE1;
    private List<Day> mListDayAE2;
    private List<Day> mListDayAE3;
    private PriceAdapter mPriceAdapter;

    /**
     * Null until a wallet reply succeeds; while it is null, onOrder shows a tip and stops.
     */
    private UserWallet mUserWallet;
    private Appointment mAppointment;
    /**
     * Kept so that initUserWallet can remove the watchers it added on an earlier load before it
     * adds new ones.
     */
    private TextWatcher mCoinWatcher;
    private TextWatcher mRedWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber_detail);
        // Views must be bound before showGridView or any other view call, because the injected
        // fields are null until then.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("预约发型师");
        addRightImageView(R.drawable.ic_com_home, 1);
        // Shows the day-0 grid and checks its button before any data arrives; initView repeats
        // this after every load.
        showGridView(0);
        // Loading stays up until the appointment reply, or the wallet reply that follows it, turns
        // it off.
        showLoading(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFocusable();
        // Runs on every return to the screen, so the data is loaded again and initView starts the
        // booking over.
        refreshData(false);

    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            // Menu id 1 is the home icon added in onCreate with the same id. It opens MainActivity
            // on top of this screen without finishing it.
            case 1:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
    }

    @Override
    public void callback(Message msg) {
        // Every reply from the request adapter lands here: msg.what names the request, and msg.obj
        // carries its parsed result, which is checked for null before use.
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_WALLET:
                showLoading(false);
                // A null result or a non-zero ret shows a tip. A ret of 0 stores the wallet and
                // fills the wallet section.
                UserwalletResult userWalletResult = (UserwalletResult) msg.obj;
                if (userWalletResult != null) {
                    if (userWalletResult.getRet() == 0) {
                        try {
                            mUserWallet = userWalletResult.getData().getWallet();
                            initUserWallet();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Hint.showTipsShort(mContext, userWalletResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            // Loading stays on for a logged-in user because the wallet request follows and its
            // reply (case 13) hides it. An empty user id counts as logged out: loading ends here
            // and the voucher and wallet sections are hidden. A reply without an appointment ends
            // it too.
            case RequestAdapter.APPOINTMENT:
                AppointmentResult result = (AppointmentResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        if (result.getData() != null && result.getData().getAppointment() != null) {
                            try {
                                if (!App.get().getSharedUtil().getUserId().equals("")) {
                                    getRequestAdapter().userwallet(SharedUtil.getInstance(mContext).getUserId());
                                    mLayoutUserVoucher.setVisibility(View.VISIBLE);
                                    mLayoutUserWallet.setVisibility(View.VISIBLE);
                                } else {
                                    showLoading(false);
                                    mLayoutUserVoucher.setVisibility(View.GONE);
                                    mLayoutUserWallet.setVisibility(View.GONE);
                                }

                                // The appointment is stored before the two init calls because both
                                // of them read mAppointment, and the order's barber and shop ids
                                // come from it too.
                                mAppointment = result.getData().getAppointment();
                                mParamBarberidRecommend = mAppointment.getBarber().getID();
                                mParamShopid = mAppointment.getShop().getID();
                                initBaseView();
                                initView();
                            } catch (Exception e) {
                                // An exception while reading the appointment or filling views is
                                // only printed; views filled before it keep their new values.
                                e.printStackTrace();
                            }
                        } else {
                            showLoading(false);
                        }
                    } else {
                        showLoading(false);
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                } else {
                    showLoading(false);
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            case RequestAdapter.ORDER_SAVE:
                showLoading(false);
                ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {
                    // On ret 0 the new order id is handed to OrderSuccessActivity and this screen
                    // is finished, so going back does not return to the booking form.
                    if (comResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "预约成功");
                        mIntent = new Intent(mContext, OrderSuccessActivity.class);
                        mIntent.putExtra("order_id", comResult.getData().getID());
                        startActivity(mIntent);
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, comResult.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            case RequestAdapter.USER_COLLET_SAVE:
                showLoading(false);
                // In this case and the two below, a null result only hides loading and shows no
                // tip.
                BaseResult collectResult = (BaseResult) msg.obj;
                if (collectResult != null) {
                    if (collectResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "收藏成功");
                        // The local barber flag is set to "1" so that the next tap on collect
                        // takes the delete branch in onClicks without a reload.
                        mAppointment.getBarber().setCollected("1");
                        mTvCollect.setText("已收藏");
                        Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct_on);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                        mTvCollect.setCompoundDrawables(null, drawable, null, null);//画在上边
                    } else {
                        Hint.showTipsShort(mContext, collectResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.USER_COLLET_DEL:
                showLoading(false);
                BaseResult collectCancelResult = (BaseResult) msg.obj;
                if (collectCancelResult != null) {
                    if (collectCancelResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "取消收藏成功");
                        // The flag goes back to "0" so that the next tap sends a save again.
                        mAppointment.getBarber().setCollected("0");
                        mTvCollect.setText("收藏");
                        Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                        mTvCollect.setCompoundDrawables(null, drawable, null, null);//画在上边
                    } else {
                        Hint.showTipsShort(mContext, collectCancelResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.USER_WRONG:
                showLoading(false);
                BaseResult mistakeResult = (BaseResult) msg.obj;
                if (mistakeResult != null) {
                    // A ret of 0 means the report sent from the error dialog was accepted.
                    if (mistakeResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "提交成功");
                    } else {
                        Hint.showTipsShort(mContext, mistakeResult.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * One handler serves all the barber actions; only the ids in the switch do anything.
     */
    @OnClick({R.id.tv_remark, R.id.tv_collect, R.id.tv_share, R.id.tv_mistake, R.id.tv_voucher_buy, R.id.layout_remark, R.id.tv_barber_remark})
    void onClicks(View v) {
        // Until a barber has loaded (or when its load failed) only sharing, reporting and topping up react.
        if (mAppointment == null && v.getId() != R.id.tv_share && v.getId() != R.id.tv_mistake && v.getId() != R.id.tv_voucher_buy) return;
        switch (v.getId()) {
            case R.id.tv_remark:
                // When not logged in, this breaks out of the switch, which ends the method just as
                // the return in the other branches does.
                if (!CommonUtils.checkIsLogin(mContext)) {
                    break;
                }
                Router.openRemark(mContext, "type_barber", "", mAppointment.getBarber().getID(), "");
                break;
            case R.id.tv_collect:
                if (!CommonUtils.checkIsLogin(mContext)) {
                    return;
                }
                showLoading(true);
                // The action follows the barber's collected flag: any value but "1" saves, and "1"
                // deletes. The reply in callback then flips both the flag and the label.
                if (!mAppointment.getBarber().getCollected().equals("1")) {
                    getRequestAdapter().usercollectsave(App.get().getUserInfo().getID(), mAppointment.getBarber().getID(), "2");
                } else {
                    getRequestAdapter().usercollectdel("0", App.get().getUserInfo().getID(), mAppointment.getBarber().getID(), "2");
                }
                break;
            case R.id.tv_share:
                Router.openShare(mActivity);
                break;
            case R.id.tv_mistake:
                if (!CommonUtils.checkIsLogin(mContext)) {
                    return;
                }
                // The report dialog is inflated afresh on each tap. Options one to four send
                // userwrong with their own number as the third argument, option five opens the
                // separate error page, and cancel only closes the dialog.
                View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mistake, null);
                final TextView mTvMistake1;
                final TextView mTvMistake2;
                final TextView mTvMistake3;
                final TextView mTvMistake4;
                TextView mTvMistake5;
                TextView mTvMistakeCancel;
                mTvMistake1 = (TextView) mView.findViewById(R.id.tv_mistake_1);
                mTvMistake2 = (TextView) mView.findViewById(R.id.tv_mistake_2);
                mTvMistake3 = (TextView) mView.findViewById(R.id.tv_mistake_3);
                mTvMistake4 = (TextView) mView.findViewById(R.id.tv_mistake_4);
                mTvMistake5 = (TextView) mView.findViewById(R.id.tv_mistake_5);
                mTvMistakeCancel = (TextView) mView.findViewById(R.id.tv_mistake_cancel);
                mTvMistake1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        getRequestAdapter().userwrong(App.get().getCurrentUserId(), "错误", "1", "");
                        mDialog.dismiss();
                    }
                });
                mTvMistake2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        getRequestAdapter().userwrong(App.get().getCurrentUserId(), "错误", "2", "");
                        mDialog.dismiss();
                    }
                });
                mTvMistake3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        getRequestAdapter().userwrong(App.get().getCurrentUserId(), "错误", "3", "");
                        mDialog.dismiss();
                    }
                });
                mTvMistake4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        getRequestAdapter().userwrong(App.get().getCurrentUserId(), "错误", "4", "");
                        mDialog.dismiss();
                    }
                });
                mTvMistake5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        mDialog.dismiss();
                        Router.openMistake(mContext);
                    }
                });
                mTvMistakeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                // The dialog is built after the listeners because they read mDialog only when
                // clicked, and by then it points to this dialog.
                mDialog = new Dialog(mContext, R.style.MyDialogTheme);
                mDialog.setContentView(mView);
                Window dialogWindow = mDialog.getWindow();
                WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                // The width is the full display width (factor 1.0), and the window sits at the
                // bottom, centred, with the bottom animation.
                mLayoutParams.width = (int) (display.getWidth() * 1.0);
                dialogWindow.setAttributes(mLayoutParams);
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dialogWindow.setWindowAnimations(R.style.AnimBottom);
                mDialog.show();
                break;
            case R.id.tv_voucher_buy:
                // Only shows a tip; no request is made here.
                Hint.showTipsShort(mContext, "充值");
                break;
            case R.id.layout_remark:
            case R.id.tv_barber_remark:
                // Both the first-remark block and the count label open the full remark list and
                // pass it the loaded remarks.
                Router.openRemarkList(mContext, null, mAppointment.getBarberRemarks());
                break;
        }
    }

    @OnClick({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
    void onPictures() {
        // Any of the four thumbnails opens the same list of the barber's hair pictures.
        Router.openPictureList(mContext, PictureListActivity.EXTRA_TYPE_BARBER_HAIR, mAppointment.getBarber().getID());
    }

    /**
     * The clicked button's index in mRbDays picks the grid to show. Time selections in all four
     * days are reset to type "2" and the picked time and items are cleared. The price list is then
     * refilled from the chosen day's items, and mParamDate is set to the matching date.
     */
    @OnClick({R.id.rb_day_0, R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3})
    void onRbDays(View v) {
        if (mAppointment == null) return; // no slots or items to show
        showGridView(mRbDays.indexOf(v));
        mParamTime = "";
        // Each day lists its own items, so the items picked on the day left are dropped.
        for (Item item : mParamItemArray) {
            item.setSelect(false);
        }
        mParamItemArray.clear();
        changeDayType(-1, mListDayAE0, mAdapterDay0);
        changeDayType(-1, mListDayAE1, mAdapterDay1);
        changeDayType(-1, mListDayAE2, mAdapterDay2);
        changeDayType(-1, mListDayAE3, mAdapterDay3);
        switch (v.getId()) {
            case R.id.rb_day_0:
                mParamDate = DAY_1;
                mListItemShow.clear();
                if (mAppointment.getItemList() != null && mAppointment.getItemList().getDay0() != null) {
                    mListItemShow.addAll(mAppointment.getItemList().getDay0());
                    mPriceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_day_1:
                mParamDate = DAY_2;
                mListItemShow.clear();
                if (mAppointment.getItemList() != null && mAppointment.getItemList().getDay1() != null) {
                    mListItemShow.addAll(mAppointment.getItemList().getDay1());
                    mPriceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_day_2:
                mParamDate = DAY_3;
                mListItemShow.clear();
                if (mAppointment.getItemList() != null && mAppointment.getItemList().getDay2() != null) {
                    mListItemShow.addAll(mAppointment.getItemList().getDay2());
                    mPriceAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_day_3:
                mParamDate = DAY_4;
                mListItemShow.clear();
                if (mAppointment.getItemList() != null && mAppointment.getItemList().getDay3() != null) {
                    mListItemShow.addAll(mAppointment.getItemList().getDay3());
                    mPriceAdapter.notifyDataSetChanged();
                }
                break;
        }
        // A day without items leaves the list empty, which the list must be told of as well.
        if (mPriceAdapter != null) mPriceAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rb_hair_male, R.id.rb_hair_short, R.id.rb_hair_middle, R.id.rb_hair_long})
    void onRbHair(View v) {
        // Only records the label; nothing else on the screen uses it until onOrder.
        switch (v.getId()) {
            case R.id.rb_hair_male:
                mParamNowtype = HAIR_1;
                break;
            case R.id.rb_hair_short:
                mParamNowtype = HAIR_2;
                break;
            case R.id.rb_hair_middle:
                mParamNowtype = HAIR_3;
                break;
            case R.id.rb_hair_long:
                mParamNowtype = HAIR_4;
                break;
        }
    }

    /**
     * Checks the booking, builds the item list and the total, then asks for confirmation before
     * calling ordersave. Each failed check shows a tip and returns without sending a request.
     */
    @OnClick(R.id.btn_order)
    void onOrder() {
        // The order stops as soon as either the login helper or the phone helper returns false.
        if (!CommonUtils.checkIsLogin(mContext)) {
            return;
        }
        if (!CommonUtils.checkIsSetPhone(mContext)) {
            return;
        }

        // The deposit check runs only when credit is present and parses to zero or less. With
        // credit above zero no deposit is needed, and an empty credit or deposit skips the check.
        // For example, credit "0" with deposit "15" blocks the order, and deposit "20" lets it
        // through. Float.valueOf throws on text that is not a number. The wallet reply may have
        // failed or not arrived yet: the order waits for it.
        if (mUserWallet == null) {
            Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
            return;
        }
        if (!TextUtils.isEmpty(mUserWallet.getCredit()) && Float.valueOf(mUserWallet.getCredit()) <= 0) {
            if (!TextUtils.isEmpty(mUserWallet.getDeposit()) && Float.valueOf(mUserWallet.getDeposit()) < 20) {
                Hint.showTipsShort(mContext, "保证金不足20元，请充值");
                return;
            }
        }
        // The remaining checks run in this order and stop at the first failure: date, time, hair
        // type, items, then barber.
        if (mParamDate == null || mParamDate.equals("")) {
            Hint.showTipsShort(mContext, "请选择预约日期");
            return;
        }

        if (mParamTime == null || mParamTime.equals("")) {
            Hint.showTipsShort(mContext, "请选择预约时间");
            return;
        }

        if (mParamNowtype == null || mParamNowtype.equals("")) {
            Hint.showTipsShort(mContext, "请选择发型");
            return;
        }

        if (mParamItemArray == null || mParamItemArray.size() == 0) {
            Hint.showTipsShort(mContext, "请选择服务项目");
            return;
        }

        else {
            // The picked items are joined into a comma-separated id list, and their prices are
            // summed as floats in list order. For example, ids "7" and "12" priced "30" and "45.5"
            // give itemid "7,12" and billamount "75.5". A price that is not a number makes
            // Float.valueOf throw.
            mParamItemid = "";
            float price = 0;
            for (int i = 0; i < mParamItemArray.size(); i++) {
                if (i == 0) {
                    mParamItemid = mParamItemArray.get(i).getID();
                } else {
                    mParamItemid += "," + mParamItemArray.get(i).getID();
                }
                price += Float.valueOf(mParamItemArray.get(i).getPrice());
                mParamBillamount = String.valueOf(price);
            }
        }

        if (mParamBarberidRecommend == null || mParamBarberidRecommend.equals("")) {
            Hint.showTipsShort(mContext, "请选择发型师");
            return;
        }

        // The summary is only logged. It prints null for an unticked points, redpager or coupon
        // box, while the request itself sends "0" for those.
        StringBuilder mSb = new StringBuilder();
        mSb.append("预约订单保存" + "\n");
        mSb.append("shopid=" + mParamShopid + "\n");
        mSb.append("barberlevelid=" + mParamBarberlevelid + "\n");
        mSb.append("itemid=" + mParamItemid + "\n");
        mSb.append("nowtype=" + mParamNowtype + "\n");
        mSb.append("billamount=" + mParamBillamount + "\n");
        mSb.append("points=" + (mCbCoin.isChecked() ? mParamPoints : null) + "\n");
        mSb.append("redpager=" + (mCbRed.isChecked() ? mParamRedpager : null) + "\n");
        mSb.append("couponNO=" + (mCbCash.isChecked() ? mParamCouponNO : null) + "\n");
        mSb.append("couponamount=" + (mCbCash.isChecked() ? mParamCouponamount : null) + "\n");
        mSb.append("voucherNO=" + mParamVoucherNO + "\n");
        mSb.append("voucheramount=" + mParamVoucheramount + "\n");
        mSb.append("date=" + mParamDate + "\n");
        mSb.append("time=" + mParamTime + "\n");
        mSb.append("userid=" + SharedUtil.getInstance(mContext).getUserId() + "\n");
        mSb.append("barberid=" + mParamBarberidRecommend + "\n");

        AppLogger.i(TAG, mSb.toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定预约？");
        // Nothing is sent until the user confirms. Cancel just closes the dialog and leaves every
        // pick in place.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showLoading(true);
                // Argument order matters to ordersave: shop, barber, user, item ids, hair type,
                // bill amount, points, redpager, coupon number, coupon amount, two fixed "0"
                // values, date and time. The values used are the ones current at the moment the
                // user confirms.
                getRequestAdapter().ordersave(mParamShopid, mParamBarberidRecommend, SharedUtil.getInstance(mContext).getUserId(),
                        mParamItemid, mParamNowtype, mParamBillamount,
                        mCbCoin.isChecked() ? mParamPoints : "0",
                        mCbRed.isChecked() ? mParamRedpager : "0",
                        mCbCash.isChecked() ? mParamCouponNO : "0",
                        mCbCash.isChecked() ? mParamCouponamount : "0",
                        "0", "0", mParamDate, mParamTime);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    /**
     * Asks for the appointment data of the barber and shop from the extras, using the stored user
     * id. The reply is handled in the APPOINTMENT case of callback.
     */
    private void refreshData(boolean pull2Refresh) {
        getRequestAdapter().appointment(SharedUtil.getInstance(mContext).getUserId(), mExtraBarberid, mExtraShopid);
    }

    /**
     * Fills the header from mAppointment: avatar, name, level, average price, the overall score
     * and three sub-scores, up to four pictures and the collect label. Empty texts become empty
     * labels, and missing scores become zero.
     */
    private void initBaseView() {
        if (!TextUtils.isEmpty(mAppointment.getBarber().getPictureURL()))
            PicassoUtil.display(mContext, mAppointment.getBarber().getPictureURL(), mIvAvatar);
        if (!TextUtils.isEmpty(mAppointment.getBarber().getName()))
            mTvName.setText(mAppointment.getBarber().getName());
        else
            mTvName.setText("");
        if (!TextUtils.isEmpty(mAppointment.getBarber().getBarberLeve()))
            mTvLevel.setText(mAppointment.getBarber().getBarberLeve());
        else
            mTvLevel.setText("");
        if (!TextUtils.isEmpty(mAppointment.getBarber().getAmount()))
            mTvPrice.setText("人均￥" + mAppointment.getBarber().getAmount());
        else
            mTvPrice.setText("");
        // The overall rating comes from the score string through Float.valueOf, so "4.5" sets 4.5
        // stars, and a missing scores object sets 0.
        if (mAppointment.getScores() != null && !TextUtils.isEmpty(mAppointment.getScores().getScore()))
            mRbScore.setRating(Float.valueOf(mAppointment.getScores().getScore()));
        else
            mRbScore.setRating(0);
        if (mAppointment.getScores() != null && !TextUtils.isEmpty(mAppointment.getScores().getScore1()))
            mTvScores.get(0).setText("效果:" + mAppointment.getScores().getScore1());
        else
            mTvScores.get(0).setText("效果:0");
        if (mAppointment.getScores() != null && !TextUtils.isEmpty(mAppointment.getScores().getScore2()))
            mTvScores.get(1).setText("沟通:" + mAppointment.getScores().getScore2());
        else
            mTvScores.get(1).setText("沟通:0");
        if (mAppointment.getScores() != null && !TextUtils.isEmpty(mAppointment.getScores().getScore3())) {
            mTvScores.get(2).setText("无推销:" + mAppointment.getScores().getScore3());
        } else
            mTvScores.get(2).setText("无推销:0");
        // Only the first four picture URLs are shown, matching the four image views. With six
        // URLs, indices 0 to 3 are filled and the rest are left out.
        List<String> mList = ConvertUtil.pictureToList(mAppointment.getPictures());
        if (mList.size() != 0) {
            mLayoutPictures.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(mList.size(), 4); i++) {
                mIvPictures.get(i).setVisibility(View.VISIBLE);
                PicassoUtil.display(mContext, mList.get(i), mIvPictures.get(i));
            }
        } else {
            mLayoutPictures.setVisibility(View.GONE);
        }
        // A collected value of "1" picks the "on" drawable and the collected label; any other
        // value picks the plain ones. Bounds are set because setCompoundDrawables draws a drawable
        // at its own bounds.
        if (mAppointment.getBarber().getCollected().equals("1")) {
            mTvCollect.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            mTvCollect.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Each day gets its own slot list, adapter and grid, and MyOnItemClickListener(i) ties grid i
     * to day i. Only day 0 passes true to dayToList. Every load (each resume reloads) starts the
     * booking again on day 0 with no time or item picked: grid 0 is shown and mParamDate is DAY_1.
     */
    private void initView() {
        // Each day's slots are built from that day's order times together with the shop's open and
        // close values.
        mListDayAE0 = ConvertUtil.dayToList(mAppointment.getOrderTime().getDay0(), mAppointment.getShop().getOpen(), mAppointment.getShop().getClose(), true);
        mListDayAE1 = ConvertUtil.dayToList(mAppointment.getOrderTime().getDay1(), mAppointment.getShop().getOpen(), mAppointment.getShop().getClose(), false);
        mListDayAE2 = ConvertUtil.dayToList(mAppointment.getOrderTime().getDay2(), mAppointment.getShop().getOpen(), mAppointment.getShop().getClose(), false);
        mListDayAE3 = ConvertUtil.dayToList(mAppointment.getOrderTime().getDay3(), mAppointment.getShop().getOpen(), mAppointment.getShop().getClose(), false);
        mAdapterDay0 = new TimeAdapter(mContext, mListDayAE0, 0);
        mAdapterDay1 = new TimeAdapter(mContext, mListDayAE1, 0);
        mAdapterDay2 = new TimeAdapter(mContext, mListDayAE2, 0);
        mAdapterDay3 = new TimeAdapter(mContext, mListDayAE3, 0);
        mGvDays.get(0).setAdapter(mAdapterDay0);
        mGvDays.get(1).setAdapter(mAdapterDay1);
        mGvDays.get(2).setAdapter(mAdapterDay2);
        mGvDays.get(3).setAdapter(mAdapterDay3);
        showGridView(0);
        mParamDate = DAY_1;
        mParamTime = "";
        // Listeners are set after the adapters so that index i sends taps on grid i to day i's
        // list and adapter.
        for (int i = 0; i < mGvDays.size(); i++) {
            mGvDays.get(i).setOnItemClickListener(new MyOnItemClickListener(i));
        }
        // Without an item list, no price adapter is built on this load.
        if (mAppointment.getItemList() != null) {
            mListItemShow.clear();
            mParamItemArray.clear();
            if (mAppointment.getItemList().getDay0() != null)
                mListItemShow.addAll(mAppointment.getItemList().getDay0());
            // A new adapter is built on each load over the same mListItemShow, and the picked
            // items are cleared along with it.
            mPriceAdapter = new PriceAdapter(mContext, mListItemShow, -1, 1);
            mLvPriceRecommend.setAdapter(mPriceAdapter);
            mLvPriceRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // A tap toggles the item. A picked item is unflagged and removed from
                    // mParamItemArray, and an unpicked one is flagged and appended, so picks stay
                    // in tap order for the item id list built in onOrder.
                    if (mListItemShow.get(position).isSelect()) {
                        //取消选中
                        mListItemShow.get(position).setSelect(false);
                        mParamItemArray.remove(mListItemShow.get(position));
                    } else {
                        //选中
                        mListItemShow.get(position).setSelect(true);
                        mParamItemArray.add(mListItemShow.get(position));
                    }
                    mPriceAdapter.notifyDataSetChanged();
                }
            });
        }
        // The extra recommendations row is hidden on every load.
        mLayoutPriceMoreRecommend.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mAppointment.getBarber().getNotes()))
            mTvIntro.setText(mAppointment.getBarber().getNotes());
        else
            mTvIntro.setText("");
        if (!TextUtils.isEmpty(mAppointment.getBarber().getExp()))
            mTvExperience.setText(mAppointment.getBarber().getExp());
        else
            mTvExperience.setText("");
        // City, shop and address each get their prefixed label followed by the value, or the bare
        // label when the value is empty.
        if (!TextUtils.isEmpty(mAppointment.getShop().getCity()))
            mTvCity.setText("城市:" + mAppointment.getShop().getCity());
        else
            mTvCity.setText("城市");
        if (!TextUtils.isEmpty(mAppointment.getShop().getName()))
            mTvShop.setText("沙龙:" + mAppointment.getShop().getName());
        else
            mTvShop.setText("沙龙");
        if (!TextUtils.isEmpty(mAppointment.getShop().getAddress()))
            mTvAddress.setText("地址:" + mAppointment.getShop().getAddress());
        else
            mTvAddress.setText("地址");
        // The count label uses the size of the remark list, for example 12 remarks show 12 in
        // brackets. A null list shows 0.
        if (mAppointment.getBarberRemarks() != null) {
            mTvBarberRemark.setText("TA的评价(" + mAppointment.getBarberRemarks().size() + "条)");
        } else {
            mTvBarberRemark.setText("TA的评价(0" + ")");
        }
        if (mAppointment.getBarberRemarks() != null && mAppointment.getBarberRemarks().size() > 0) {
            mTvRemarkName.setText(mAppointment.getBarberRemarks().get(0).getUser());
            mTvRemarkNotes.setText(mAppointment.getBarberRemarks().get(0).getNotes());
        }
        if (mAppointment.getBarberRemarks() != null && mAppointment.getBarberRemarks().size() != 0) {
            // When the first remark's hidename is "1", the name is replaced with the anonymous
            // label and its avatar is not loaded. Otherwise the avatar and the user name are
            // shown.
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getHideName()) && mAppointment.getBarberRemarks().get(0).getHideName().equals("1")) {
                mTvRemarkName.setText("匿名用户");
            } else {
                if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getPictureURL()))
                    PicassoUtil.display(mContext, mAppointment.getBarberRemarks().get(0).getPictureURL(), mIvRemarkAvatar);
                if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getUser()))
                    mTvRemarkName.setText(mAppointment.getBarberRemarks().get(0).getUser());
                else
                    mTvRemarkName.setText("");
            }
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getScore()))
                mRbRemarkScore.setRating(Float.valueOf(mAppointment.getBarberRemarks().get(0).getScore()));
            else
                mRbRemarkScore.setRating(0);
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getScore1()))
                mTvRemarkScores.get(0).setText("效果:" + mAppointment.getBarberRemarks().get(0).getScore1());
            else
                mTvRemarkScores.get(0).setText("效果:0");
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getScore2()))
                mTvRemarkScores.get(1).setText("沟通:" + mAppointment.getBarberRemarks().get(0).getScore2());
            else
                mTvRemarkScores.get(1).setText("沟通:0");
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getScore3())) {
                mTvRemarkScores.get(2).setText("无推销:" + mAppointment.getBarberRemarks().get(0).getScore3());
            } else
                mTvRemarkScores.get(2).setText("无推销:0");
            // The remark price text is cleared on every load.
            mTvRemarkPrice.setText("");
            if (!TextUtils.isEmpty(mAppointment.getBarberRemarks().get(0).getNotes())) {
                mTvRemarkNotes.setText(mAppointment.getBarberRemarks().get(0).getNotes());
            } else
                mTvRemarkNotes.setText("");
        } else {
            // With no remarks, the whole first-remark block is hidden.
            mLayoutRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the wallet section from mUserWallet and seeds mParamPoints, mParamRedpager and the
     * coupon fields, so onOrder has values even if the user edits nothing.
     */
    private void initUserWallet() {
        try {
            // The tag text is read from the stored text info. A failure there is only printed, and
            // the rest of the wallet is still filled.
            mTvTag.setText(ConvertUtil.getText(App.get().getSharedUtil().getTextInfo().getInstrunction4()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Credit above zero hides the deposit block; otherwise the block shows the deposit, or
        // zero when it is empty. A credit string that is not a number makes Float.valueOf throw,
        // and the catch in callback absorbs it.
        if (!TextUtils.isEmpty(mUserWallet.getCredit()) && Float.valueOf(mUserWallet.getCredit()) > 0) {
            mLayoutUserVoucher.setVisibility(View.GONE);
        } else {
            mLayoutUserVoucher.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mUserWallet.getDeposit())) {
                mTvVoucherAvailable.setText("余额" + mUserWallet.getDeposit() + "元");
            } else {
                mTvVoucherAvailable.setText("余额0元");
            }
        }

        // A fractional balance such as "1.5" counts by its whole part, which is shown and sent.
        // Each load adds its own watchers below, so the previous load's ones go first.
        mEtCoin.removeTextChangedListener(mCoinWatcher);
        mEtRed.removeTextChangedListener(mRedWatcher);
        // Points above zero enable the input with the whole balance prefilled; otherwise the field
        // is disabled and points are "0". The text is set before the new watcher is added, so this
        // setText does not run the watcher.
        if (mUserWallet.getPoints().getPoints() != null && Float.valueOf(mUserWallet.getPoints().getPoints()) > 0) {
            final int point = Float.valueOf(mUserWallet.getPoints().getPoints()).intValue();
            mParamPoints = String.valueOf(point);
            mTvCoinAvailable.setText("可用" + point + "点");
            // The fee shows points divided by 100 in integer arithmetic: 350 points show 3, and 99
            // points show 0.
            mTvCoinFee.setText("-￥" + String.valueOf(point / 100));
            mEtCoin.setEnabled(true);
            mEtCoin.setText(String.valueOf(point));
            mEtCoin.addTextChangedListener(mCoinWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pointInput;
                    String strInput = mEtCoin.getText().toString();
                    if (strInput == null || strInput.equals("")) {
                        strInput = "0";
                    }
                    // Empty input counts as 0. A value above the balance is clamped for both the
                    // fee and mParamPoints, while the field keeps the typed text. For example, a
                    // balance of 350 and an input of "500" give mParamPoints "350" and a fee of 3.
                    // Integer.parseInt throws on text that is not a whole number.
                    pointInput = Integer.parseInt(strInput);
                    if (pointInput > point) {
                        pointInput = point;
                    }
                    mTvCoinFee.setText("-￥" + String.valueOf(pointInput / 100));
                    mParamPoints = String.valueOf(pointInput);
                }
            });
        } else {
            mParamPoints = "0";
            mTvCoinAvailable.setText("可用0点");
            mTvCoinFee.setText("-￥0");
            mEtCoin.setEnabled(false);
            mEtCoin.setText("0");
        }

        // The redpager amount is handled like points, except that the fee shows the amount itself
        // rather than the amount divided by 100.
        if (mUserWallet.getRedPager().getAmount() != null && Float.valueOf(mUserWallet.getRedPager().getAmount()) > 0) {
            final int red = Float.valueOf(mUserWallet.getRedPager().getAmount()).intValue();
            mParamRedpager = String.valueOf(red);
            mTvRedAvailable.setText("可用" + red + "元");
            mTvRedFee.setText("-￥" + String.valueOf(red));
            mEtRed.setEnabled(true);
            mEtRed.setText(String.valueOf(red));
            mEtRed.addTextChangedListener(mRedWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // This watcher does its work in onTextChanged. With a balance of 10, typing "25"
                // sets mParamRedpager to "10", shows 10 as the fee and shows the tip for exceeding
                // the maximum.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int redInput;
                    String strInput = mEtRed.getText().toString();
                    if (strInput == null || strInput.equals("")) {
                        strInput = "0";
                    }
                    redInput = Integer.parseInt(strInput);
                    if (redInput > red) {
                        redInput = red;
                        Hint.showTipsShort(mContext, "超出最大可用");
                    }
                    mTvRedFee.setText("-￥" + String.valueOf(redInput));
                    mParamRedpager = String.valueOf(redInput);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            mParamRedpager = "0";
            mTvRedAvailable.setText("可用0元");
            mTvRedFee.setText("-￥0");
            mEtRed.setEnabled(false);
            mEtRed.setText("0");
        }

        // The spinner rows are the coupon numbers in list order, so a row's position indexes
        // listCoupon directly.
        if (mUserWallet.getCoupon() != null && mUserWallet.getCoupon().size() > 0) {
            final List<Coupon> listCoupon = mUserWallet.getCoupon();
            List<String> mListCouponForSpinner = new ArrayList<String>();
            for (int i = 0; i < listCoupon.size(); i++) {
                mListCouponForSpinner.add(listCoupon.get(i).getNO());
            }
            ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mListCouponForSpinner);
            mAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            mSpCash.setAdapter(mAdapter);
            mSpCash.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected coupon's number and amount become the params; onOrder sends
                    // them only when the cash box is ticked.
                    mParamCouponNO = listCoupon.get(position).getNO();
                    mParamCouponamount = listCoupon.get(position).getAmount();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no coupons, a single placeholder row is shown and no coupon is sent, as when
            // the box is unticked.
            String[] cardlist = new String[1];
            cardlist[0] = "暂无可使用优惠";
            ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cardlist);
            mAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            mSpCash.setAdapter(mAdapter);
            mParamCouponNO = "0";
            mParamCouponamount = "0";
        }
    }

    /**
     * Handles a tap on one day's slot list, or clears that list when position is -1. A slot of
     * type "2" becomes the only "3" in the list, and its hour becomes mParamTime; slots of type
     * "0", "1" and "3" are left alone. For types "2","3","2", a tap at index 2 gives "2","2","3".
     * Only this one list is touched, which is why onRbDays calls it for each day.
     */
    private void changeDayType(int position, List<Day> list, TimeAdapter adapter) {
        if (position != -1) {
            Day mDayAE = list.get(position);
            if (mDayAE.getType().equals("0") || mDayAE.getType().equals("1")) {
                //不可选
            } else if (mDayAE.getType().equals("2")) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType().equals("3")) {
                        list.get(i).setType("2");
                    }
                }
                mParamTime = mDayAE.getOrderHour();
                list.get(position).setType("3");
                adapter.notifyDataSetChanged();
            } else if (mDayAE.getType().equals("3")) {
                //选中
            }
        } else {
            // This reset path is used by onRbDays: every picked slot goes back to "2", and
            // clearing mParamTime is left to the caller.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals("3")) {
                    list.get(i).setType("2");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides every grid, then shows the one at position and checks its day button; position must be
     * between 0 and 3.
     */
    private void showGridView(int position) {
        for (int i = 0; i < mGvDays.size(); i++) {
            mGvDays.get(i).setVisibility(View.GONE);
        }
        mGvDays.get(position).setVisibility(View.VISIBLE);
        mRbDays.get(position).setChecked(true);
    }

    /**
     * Turns off focus for the price list, the three amount inputs and all the grids, then asks the
     * scroll view for a zero-length smooth scroll.
     */
    private void setFocusable() {
        mLvPriceRecommend.setFocusable(false);
        mEtCoin.setFocusable(false);
        mEtRed.setFocusable(false);
        mEtVoucher.setFocusable(false);
        for (int i = 0; i < mGvDays.size(); i++) {
            mGvDays.get(i).setFocusable(false);
        }
        mScrollView.smoothScrollBy(0, 0);
    }

    /**
     * Remembers which day's grid it serves; initView creates one per grid and passes in its index.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        int mIndex;

        public MyOnItemClickListener(int index) {
            this.mIndex = index;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (mIndex) {
                case 0:
                    changeDayType(position, mListDayAE0, mAdapterDay0);
                    break;
                case 1:
                    // The day-1 branch repeats changeDayType's steps inline on mListDayAE1 and
                    // mAdapterDay1, with the same result.
                    Day mDayAE = mListDayAE1.get(position);
                    if (mDayAE.getType().equals("0") || mDayAE.getType().equals("1")) {
                        //不可选
                    } else if (mDayAE.getType().equals("2")) {
                        for (int i = 0; i < mListDayAE1.size(); i++) {
                            if (mListDayAE1.get(i).getType().equals("3")) {
                                mListDayAE1.get(i).setType("2");
                            }
                        }
                        mParamTime = mDayAE.getOrderHour();
                        mListDayAE1.get(position).setType("3");
                        mAdapterDay1.notifyDataSetChanged();
                    } else if (mDayAE.getType().equals("3")) {
                        //选中
                    }
                    break;
                case 2:
                    changeDayType(position, mListDayAE2, mAdapterDay2);
                    break;
                case 3:
                    changeDayType(position, mListDayAE3, mAdapterDay3);
                    break;
            }
        }
    }
}
