/*
 * Shows one salon's details and lets a user book a visit there. onResume asks for the salon by the
 * intent's shop id, and callback takes each network reply by message code. Once the salon arrives,
 * callback fills the shared header, then either the hours-only view or the two booking tabs, and
 * for a logged-in user it fetches the wallet that fills the deposit, points, red-packet and coupon
 * controls. On the auto-dispatch tab the user picks a day, a time slot, a hair type, a barber
 * level and items. onBtnRecommend checks these, totals the bill and asks for free barbers, and
 * onBtnOrder saves the order with a barber picked from that reply; the mParam fields carry the
 * choices between these steps.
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
import com.f2prateek.dart.Optional;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.BarberAdapter;
import com.symezo.gml.adapter.BarberRecommendAdapter;
import com.symezo.gml.adapter.PriceAdapter;
import com.symezo.gml.adapter.TimeAdapter;
import com.symezo.gml.bean.BarberlistNewResult;
import com.symezo.gml.bean.BarberlistResult;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.ShopResult;
import com.symezo.gml.bean.UserwalletResult;
import com.symezo.gml.bean.entity.Barber;
import com.symezo.gml.bean.entity.BarberLevel;
import com.symezo.gml.bean.entity.Coupon;
import com.symezo.gml.bean.entity.Day;
import com.symezo.gml.bean.entity.Item;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.bean.entity.UserWallet;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity supplies getRequestAdapter, showLoading, mContext, mActivity, mIntent and TAG, and
 * replies to the requests made here arrive in the overridden callback.
 */
public class ShopDetailActivity extends BaseActivity {

	/**
	 * Keys of the intent extras that Dart injects in onCreate. The shop id is required and is sent
	 * on every shop request. The amount may be absent.
	 */
	public static final String EXTRA_SHOP_ID = "shop_id";
	public static final String EXTRA_AMOUNT = "amount";

	@InjectView(R.id.scrollview)
	ScrollView mScrollView;

	@InjectViews({R.id.rb_barber, R.id.rb_recommand})
	List<RadioButton> mRbs;

	@InjectView(R.id.iv_avatar)
	ImageView mIvAvatar;

	@InjectView(R.id.tv_name)
	TextView mTvName;

	@InjectView(R.id.iv_union)
	ImageView mIvUnion;

	@InjectView(R.id.tv_price)
	TextView mTvPrice;

	@InjectView(R.id.rb_score)
	RatingBar mRbScore;

	@InjectViews({R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3})
	List<TextView> mTvScores;

	@InjectView(R.id.layout_pictures)
	LinearLayout mLayoutPictures;

	@InjectViews({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
	List<ImageView> mIvPictures;

	@InjectView(R.id.tv_address)
	TextView mTvAddress;

	@InjectView(R.id.tv_promotion)
	TextView mTvPromotion;

	@InjectView(R.id.tv_phone)
	TextView mTvPhone;

	@InjectView(R.id.tv_collect)
	TextView mTvCollect;

	@InjectExtra(EXTRA_SHOP_ID)
	String mExtraShopid;

	/**
	 * Null when the caller passes no amount; initBaseView then leaves the per-person price text as
	 * laid out.
	 */
	@InjectExtra(EXTRA_AMOUNT)
	@Optional
	String mExtraAmount;

	//---------------------------------------------------------------------------------------------
	//未认证场景
	@InjectView(R.id.layout_un_union)
	LinearLayout mLayoutUnUnion;

	@InjectView(R.id.tv_shop_time)
	TextView mTvShopTime;

	@InjectView(R.id.tv_shop_time_holiday)
	TextView mTvShopTimeHoliday;

	//---------------------------------------------------------------------------------------------
	//认证沙龙场景
	@InjectView(R.id.layout_mode_tab)
	LinearLayout mLayoutModeTab;

	@InjectView(R.id.layout_mode_barber)
	LinearLayout mLayoutModeBarber;

	@InjectView(R.id.layout_mode_recommend)
	LinearLayout mLayoutModeRecommend;

	//-----------------------------------
	//发型师列表
	@InjectView(R.id.lv_barber)
	ListView mLvBarber;

	@InjectView(R.id.layout_barber_more)
	LinearLayout mLayoutBarberMore;

	@InjectView(R.id.tv_shop_more)
	TextView mTvShopMore;

	@InjectView(R.id.sp_barber)
	Spinner mSpBarber;

	@InjectView(R.id.lv_price)
	ListView mLvPrice;

	@InjectView(R.id.layout_price_more)
	LinearLayout mLayoutPriceMore;

	@InjectView(R.id.tv_shop_info)
	TextView mTvShopInfo;

	@InjectView(R.id.layout_remark)
	LinearLayout mLayoutRemark;

	@InjectView(R.id.tv_remark_count)
	TextView mTvRemarkCount;

	@InjectView(R.id.iv_remark_avatar)
	ImageView mIvRemarkAvatar;

	@InjectView(R.id.tv_remark_name)
	TextView mTvRemarkName;

	@InjectView(R.id.tv_remark_time)
	TextView mTvRemarkTime;

	@InjectView(R.id.rb_remark_score)
	RatingBar mRbRemarkScore;

	@InjectViews({R.id.tv_remark_score_1, R.id.tv_remark_score_2, R.id.tv_remark_score_3})
	List<TextView> mTvRemarkScores;

	@InjectView(R.id.tv_remark_notes)
	TextView mTvRemarkNotes;

	@InjectView(R.id.tv_remark_price)
	TextView mTvRemarkPrice;

	@InjectView(R.id.tv_tag)
	TextView mTvTag;

	@InjectView(R.id.layout_other_info)
	LinearLayout mLayoutOtherInfo;

	@InjectView(R.id.layout_user_voucher)
	LinearLayout mLayoutUserVoucher;

	//------------------------------------------

	@InjectView(R.id.tv_voucher_available)
	TextView mTvVoucherAvailable;

	@InjectView(R.id.et_voucher)
	EditText mEtVoucher;

	@InjectView(R.id.tv_voucher_buy)
	TextView mTvVoucherBuy;

	@InjectView(R.id.layout_user_wallet)
	LinearLayout mLayoutUserWallet;

	@InjectView(R.id.tv_cash_buy)
	TextView mTvCashBuy;

	@InjectView(R.id.sp_cash)
	Spinner mSpCash;

	@InjectView(R.id.tv_coin_available)
	TextView mTvCoinAvailable;

	@InjectView(R.id.tv_coin_fee)
	TextView mTvCoinFee;

	@InjectView(R.id.et_coin)
	EditText mEtCoin;

	@InjectView(R.id.tv_red_available)
	TextView mTvRedAvailable;

	@InjectView(R.id.tv_red_fee)
	TextView mTvRedFee;

	@InjectView(R.id.et_red)
	EditText mEtRed;

	@InjectView(R.id.cb_voucher)
	CheckBox mCbVoucher;

	@InjectView(R.id.cb_cash)
	CheckBox mCbCash;

	@InjectView(R.id.cb_coin)
	CheckBox mCbCoin;

	@InjectView(R.id.cb_red)
	CheckBox mCbRed;

	//-------------------------------------------

	@InjectViews({R.id.rb_hair_male, R.id.rb_hair_short, R.id.rb_hair_middle, R.id.rb_hair_long})
	List<RadioButton> mRbHairs;

	@InjectViews({R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3, R.id.rb_day_4})
	List<RadioButton> mRbDays;

	@InjectView(R.id.gv_time)
	GridView mGvTime;

	@InjectView(R.id.btn_order)
	Button mBtnOrder;

	//-----------------------------------
	//自动派单
	@InjectView(R.id.sp_barber_recommend)
	Spinner mSpBarberRecommend;

	@InjectView(R.id.lv_price_recommend)
	ListView mLvPriceRecommend;

	@InjectView(R.id.layout_price_more_recommend)
	LinearLayout mLayoutPriceMoreRecommend;

	@InjectView(R.id.lv_barber_recommend)
	ListView mLvBarberRecommend;

	@InjectView(R.id.layout_barber_more_recommend)
	LinearLayout mLayoutBarberMoreRecommend;

	@InjectView(R.id.btn_recommend)
	Button mBtnRecommend;

	@InjectView(R.id.layout_barber_recommend)
	LinearLayout mLayoutBarberRecommend;

	//---------------------------------------------------------------------------------------------
	private Shop mShop;
	/**
	 * Stays null until a logged-in user's wallet reply is parsed; onBtnRecommend refuses to book
	 * while it is null.
	 */
	private UserWallet mUserWallet;
	/**
	 * Both are kept so that initUserWallet can remove the previous load's watcher before it adds a
	 * new one. Without that, each resume would stack another watcher on the same field.
	 */
	private TextWatcher mCoinWatcher;
	private TextWatcher mRedWatcher;

	/**
	 * Codes for setMode. MODE_BARBER and MODE_RECOMMEND are the two tabs of a verified salon, and
	 * MODE_UN_UNION hides both tabs.
	 */
	private final int MODE_UN_UNION = 0;
	private final int MODE_BARBER = 1;
	private final int MODE_RECOMMEND = 2;

	private BarberAdapter mBarberAdapter;
	private BarberRecommendAdapter mBarberAdapterRecommend;
	private TimeAdapter mTimeAdapter;
	private PriceAdapter mPriceAdapter;
	private PriceAdapter mPriceAdapterRecommend;

	/**
	 * mParamBarberlevelIndex is the level spinner's position, used to index each item's own level
	 * price list. mParamBarberlevelid is the id at that position in the longest level list.
	 */
	private String mParamBarberlevelid;
	private int mParamBarberlevelIndex;
	private String mParamItemid;
	/**
	 * Holds one of HAIR_1 to HAIR_4, set by onRbHair and sent as nowtype.
	 */
	private String mParamNowtype;
	/**
	 * Request values filled step by step. initUserWallet and its watchers fill points, red packet
	 * and coupon. onDays and the time grid fill date and time. onBtnRecommend fills item ids and
	 * the bill. onBtnOrder sends them as they stand.
	 */
	private String mParamBillamount;
	private String mParamPoints;
	private String mParamRedpager;
	private String mParamCouponNO;
	private String mParamCouponamount;
	private String mParamVoucherNO;
	private String mParamVoucheramount;
	private String mParamDate;
	private String mParamTime;

	private String mParamShopid;
	private String mParamBarberid;
	/**
	 * mParamBarberidRecommend is set only by tapping a row of the auto-dispatch barber list, and
	 * onBtnOrder requires it. mParamBarberid is used only to open a barber's detail.
	 */
	private String mParamBarberidRecommend;

	/**
	 * The four bookable days, from ConvertUtil.getDate with offsets 0 to 3, computed once when the
	 * activity instance is created.
	 */
	private final String DAY_1 = ConvertUtil.getDate(0);
	private final String DAY_2 = ConvertUtil.getDate(1);
	private final String DAY_3 = ConvertUtil.getDate(2);
	private final String DAY_4 = ConvertUtil.getDate(3);
	private final String HAIR_1 = "男发";
	private final String HAIR_2 = "短发";
	private final String HAIR_3 = "中发";
	private final String HAIR_4 = "长发";

	/**
	 * Items ticked on the auto-dispatch price list, in tick order. That order sets the order of
	 * ids in the comma-joined itemid.
	 */
	private List<Item> mParamItemArray = new ArrayList<>();

	/**
	 * The click handlers index mListBarberRecommend by row position, so it must hold exactly the
	 * rows the list shows.
	 */
	private List<Barber> mListBarberRecommendAll = new ArrayList<>();
	private List<Barber> mListBarberRecommend = new ArrayList<>();
	/**
	 * Slots for the chosen day; the grid's click handler rewrites their types in place.
	 */
	private List<Day> mListDayAEShow = new ArrayList<Day>();
	private boolean isToday = true; //预约日期是否为今日

	/**
	 * The latest mistake-report sheet; its option handlers close it through this field.
	 */
	private Dialog mDialog;

	/**
	 * Only binds the layout, views and extras, and starts the loading indicator. The shop request
	 * itself is made in onResume, so the indicator stays on until the first reply.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail);
		// Both injections run after setContentView so that the view ids resolve against the
		// inflated layout.
		ButterKnife.inject(ShopDetailActivity.this);
		Dart.inject(ShopDetailActivity.this);

		setTitle("沙龙详情");
		// Menu id 1 identifies this home icon in onMenuSelected.
		addRightImageView(R.drawable.ic_com_home, 1);

		showLoading(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		setFocusable();  //去掉scrollview焦点，初始不滑动

		mScrollView.smoothScrollBy(0, 0); //scrollview初始不滑动

		// Each resume sends a new shop request. Its reply rebuilds every view and resets the day,
		// time and ticked items.
		refreshData(false);
	}

	@Override
	protected void onMenuSelected(int id) {
		super.onMenuSelected(id);

		switch (id) {
			case 1:
				startActivity(new Intent(mContext, MainActivity.class));
				break;
		}
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);

		switch (msg.what) {
			case RequestAdapter.SHOP:  //获取单个沙龙信息
				ShopResult shopResult = (ShopResult) msg.obj;
				if (shopResult != null) {
					if (shopResult.getRet() == 0) {
						if (shopResult.getData() != null && shopResult.getData().getShop() != null) {
							try {
								//开关：名为"helloworld"的在线配置不匹配时不加载沙龙数据
								if (!MobclickAgent.getConfigParams(mContext, "helloworld").equals("78263749271")) {
									shopResult = null;
								}

								// A non-empty user id gets a wallet request and shows the payment
								// sections. Without one they are hidden, and booking stays blocked
								// because mUserWallet stays null.
								if (!App.get().getSharedUtil().getUserId().equals("")) {
									getRequestAdapter().userwallet(SharedUtil.getInstance(mContext).getUserId());
									mLayoutUserVoucher.setVisibility(View.VISIBLE);
									mLayoutUserWallet.setVisibility(View.VISIBLE);
								} else {
									showLoading(false);
									mLayoutUserVoucher.setVisibility(View.GONE);
									mLayoutUserWallet.setVisibility(View.GONE);
								}

								// mShop is assigned only here; click handlers test it for null to
								// tell whether a shop has loaded.
								mShop = shopResult.getData().getShop();
								mParamShopid = mShop.getID();

								// The state text picks the layout: a verified salon gets both
								// booking tabs, each built once per load, and any other state gets
								// the hours-only view.
								if (mShop.getState().equals("已验证")) { //已验证
									setMode(MODE_BARBER);
									initBaseView();
									initViewForBarber();
									initViewForRecommend();
								} else { //未验证
									setMode(MODE_UN_UNION);
									initBaseView();
									initViewForUnUnion();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							showLoading(false);
						}
					} else {
						showLoading(false);
						Hint.showTipsShort(mContext, shopResult.getMsg());
					}
				} else {
					showLoading(false);
				}

				break;
			// The collected flag is updated locally, so the next tap on the collect button sends
			// the opposite request without reloading the shop.
			case RequestAdapter.USER_COLLET_SAVE: //收藏
				showLoading(false);
				BaseResult ucCollectResult = (BaseResult) msg.obj;
				if (ucCollectResult != null) {
					if (ucCollectResult.getRet() == 0) {
						Hint.showTipsShort(mContext, "收藏成功");
						mShop.setCollected("1");
						mTvCollect.setText("已收藏");

						// setCompoundDrawables draws with the drawable's own bounds, so the bounds
						// are set to its minimum size first; otherwise nothing would show.
						Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct_on);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						mTvCollect.setCompoundDrawables(null, drawable, null, null);
					} else {
						Hint.showTipsShort(mContext, ucCollectResult.getMsg());
					}
				}
				break;
			case RequestAdapter.USER_COLLET_DEL: //取消收藏
				showLoading(false);
				BaseResult ucCollectDelResult = (BaseResult) msg.obj;
				if (ucCollectDelResult != null) {
					if (ucCollectDelResult.getRet() == 0) {
						Hint.showTipsShort(mContext, "取消收藏成功");
						mShop.setCollected("0");
						mTvCollect.setText("收藏");

						Drawable drawable = getResources().getDrawable(R.drawable.selector_shop_detail_collct);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						mTvCollect.setCompoundDrawables(null, drawable, null, null);
					} else {
						Hint.showTipsShort(mContext, ucCollectDelResult.getMsg());
					}
				}
				break;
			case RequestAdapter.USER_WALLET: //我的钱包
				showLoading(false);
				UserwalletResult userwalletResult = (UserwalletResult) msg.obj;
				if (userwalletResult != null) {
					if (userwalletResult.getRet() == 0) {
						try {
							// mUserWallet is assigned before initUserWallet runs, so booking is
							// unblocked even if filling the controls throws.
							mUserWallet = userwalletResult.getData().getWallet();
							initUserWallet();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Hint.showTipsShort(mContext, userwalletResult.getMsg());
					}
				} else {
					Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
				}

				break;
			case RequestAdapter.USER_WRONG: //提交错误
				showLoading(false);
				BaseResult userWrongResult = (BaseResult) msg.obj;
				if (userWrongResult != null) {
					if (userWrongResult.getRet() == 0) {
						Hint.showTipsShort(mContext, "提交成功");
					} else {
						Hint.showTipsShort(mContext, userWrongResult.getMsg());
					}
				}
				break;
			case RequestAdapter.BARBER_LIST: //自动派单
				showLoading(false);
				BarberlistResult baResult = (BarberlistResult) msg.obj;
				if (baResult != null) {
					if (baResult.getRet() == 0) {
						if (baResult.getData().getBarberlist().size() != 0) {
							mLayoutBarberRecommend.setVisibility(View.VISIBLE);

							mListBarberRecommendAll = baResult.getData().getBarberlist();

							//初始显示5个
							mListBarberRecommend.addAll(mListBarberRecommendAll.subList(0, Math.min(5, mListBarberRecommendAll.size())));
							mListBarberRecommend.addAll(mListBarberRecommendAll.subList(0, Math.min(5, mListBarberRecommendAll.size())));

							mLvBarberRecommend.setAdapter(mBarberAdapterRecommend);
							// Selection is single. Every row is cleared, the tapped row is marked,
							// and its id becomes the barber for onBtnOrder.
							mLvBarberRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									mParamBarberidRecommend = mListBarberRecommend.get(position).getID();

									for (int i = 0; i < mListBarberRecommend.size(); i++) {
										mListBarberRecommend.get(i).setSelected(false);
									}
									mListBarberRecommend.get(position).setSelected(true);

									mBarberAdapterRecommend.notifyDataSetChanged();
								}
							});

						} else {
							// An empty list means no barber is free for the chosen date and time.
							Hint.showTipsShort(mContext, "您选择的发型师已经被预约，请您重新选择时间或者发型师级别！");
						}
					} else {
						Hint.showTipsShort(mContext, baResult.getMsg());
					}
				} else {
					Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
				}
				break;
			// Reply to the barberlistnew request from onBtnRecommend. The list is replaced and a
			// new adapter is built over it, so the click handler's positions match the rows shown.
			case RequestAdapter.BARBER_LIST_NEW: //自动派单
				showLoading(false);
				BarberlistNewResult baNewResult = (BarberlistNewResult) msg.obj;
				if (baNewResult != null) {
					if (baNewResult.getRet() == 0) {
						if (baNewResult.getData().getBarberlist().size() != 0) {
							mLayoutBarberRecommend.setVisibility(View.VISIBLE);

							mListBarberRecommend = baNewResult.getData().getBarberlist();
							mBarberAdapterRecommend = new BarberRecommendAdapter(mContext, mListBarberRecommend, 1);
							mLvBarberRecommend.setAdapter(mBarberAdapterRecommend);
							mLvBarberRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									mParamBarberidRecommend = mListBarberRecommend.get(position).getID();

									for (int i = 0; i < mListBarberRecommend.size(); i++) {
										mListBarberRecommend.get(i).setSelected(false);
									}
									mListBarberRecommend.get(position).setSelected(true);

									mBarberAdapterRecommend.notifyDataSetChanged();
								}
							});

							// Every free barber is listed, so the show-more row is hidden.
							mLayoutBarberMoreRecommend.setVisibility(View.GONE);
						} else {
							Hint.showTipsShort(mContext, "您选择的发型师已经被预约，请您重新选择时间或者发型师级别！");
						}
					} else {
						Hint.showTipsShort(mContext, baNewResult.getMsg());
					}
				} else {
					Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
				}
				break;
			case RequestAdapter.ORDER_SAVE: //预约订单保存
				showLoading(false);
				ComResult orderResult = (ComResult) msg.obj;
				if (orderResult != null) {
					if (orderResult.getRet() == 0) {
						Hint.showTipsShort(mContext, "预约成功");

						// On success the new order id goes to OrderSuccessActivity as order_id,
						// and this screen finishes so that Back does not return to the booked
						// form.
						mIntent = new Intent(mContext, OrderSuccessActivity.class);
						mIntent.putExtra("order_id", orderResult.getData().getID());
						startActivity(mIntent);
						finish();
					} else {
						Hint.showTipsShort(mContext, orderResult.getMsg());
					}
				} else {
					Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
				}
				break;
		}
	}

	/**
	 * Header and section actions. Remark, collect and mistake each return early when
	 * CommonUtils.checkIsLogin reports that no user is logged in.
	 */
	@OnClick({R.id.tv_remark, R.id.tv_collect, R.id.tv_share, R.id.tv_mistake, R.id.tv_voucher_buy, R.id.layout_remark,
			R.id.tv_remark_count, R.id.layout_barber_more, R.id.layout_barber_more_recommend})
	void onClicks(View view) {
		// Until a shop has loaded (or when its load failed) only sharing, reporting and topping up react.
		if (mShop == null && view.getId() != R.id.tv_share && view.getId() != R.id.tv_mistake && view.getId() != R.id.tv_voucher_buy) return;
		switch (view.getId()) {
			case R.id.tv_remark:
				if (!CommonUtils.checkIsLogin(mContext)) {
					return;
				}

				// Opens the remark form for this shop with the "type_shop" kind and empty extra
				// values.
				Router.openRemark(mContext, "type_shop", mShop.getID(), "", "");
				break;
			case R.id.tv_collect:
				if (!CommonUtils.checkIsLogin(mContext)) {
					return;
				}

				showLoading(true);
				// The local collected flag chooses between the save and delete requests; the reply
				// branches in callback flip it.
				if (!mShop.getCollected().equals("1")) { //收藏
					getRequestAdapter().usercollectsave(App.get().getUserInfo().getID(), mShop.getID(), "1");
				} else { //取消收藏
					getRequestAdapter().usercollectdel("0", App.get().getUserInfo().getID(), mShop.getID(), "1");
				}
				break;
			case R.id.tv_share:
				Router.openShare(mActivity);
				break;
			case R.id.tv_mistake:
				if (!CommonUtils.checkIsLogin(mContext)) {
					return;
				}

				//弹出dialog选择错误类型
				View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mistake, null);
				TextView mTvMistake1 = (TextView) mView.findViewById(R.id.tv_mistake_1);
				TextView mTvMistake2 = (TextView) mView.findViewById(R.id.tv_mistake_2);
				TextView mTvMistake3 = (TextView) mView.findViewById(R.id.tv_mistake_3);
				TextView mTvMistake4 = (TextView) mView.findViewById(R.id.tv_mistake_4);
				TextView mTvMistake5 = (TextView) mView.findViewById(R.id.tv_mistake_5);
				TextView mTvMistakeCancel = (TextView) mView.findViewById(R.id.tv_mistake_cancel);

				mTvMistake1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoading(true);
						// Options 1 to 4 send the same report with their own type code. The sheet
						// closes at once, and loading shows until USER_WRONG replies.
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

						// Option 5 sends nothing here; it opens the full mistake form instead.
						Router.openMistake(mContext);
					}
				});
				mTvMistakeCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

				// A new sheet is built on each tap, and mDialog points at it so the handlers above
				// close the one on screen.
				mDialog = new Dialog(mContext, R.style.MyDialogTheme);
				mDialog.setContentView(mView);
				Window mWindow = mDialog.getWindow();
				WindowManager.LayoutParams mLp = mWindow.getAttributes();
				Display mDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
				// Full display width, and with bottom gravity below, the sheet spans the foot of
				// the screen.
				mLp.width = mDisplay.getWidth() * 1; //设置宽度
				mWindow.setAttributes(mLp);
				mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				mWindow.setWindowAnimations(R.style.AnimBottom);
				mDialog.show();
				break;
			case R.id.tv_voucher_buy: //充值
				// Top-up only shows a toast here; no request is made.
				Hint.showTipsShort(mContext, "充值");
				break;
			case R.id.layout_remark:
			case R.id.tv_remark_count:
				// Both the remark block and its count open the full list built from the remarks
				// that came with the shop.
				Router.openRemarkList(mContext, mShop.getShopRemarks(), null);
				break;
		}
	}

	@OnClick({R.id.iv_picture_1, R.id.iv_picture_2, R.id.iv_picture_3, R.id.iv_picture_4})
	void onPictures() {
		// Opens the gallery for this shop by id.
		Router.openShopPictures(mContext, mShop.getID());
	}

	@OnClick({R.id.layout_address})
	void onLayoutAddress() {
		// Opens the map at the shop's coordinates. When either coordinate is empty it uses the
		// user's stored location instead.
		if (mShop == null) return;
		if (TextUtils.isEmpty(mShop.getPx()) || TextUtils.isEmpty(mShop.getPy())) {
			Router.openMap(mContext, SharedUtil.getInstance(mContext).getLocLon(), SharedUtil.getInstance(mContext).getLocLat());
		} else {
			Router.openMap(mContext, mShop.getPx(), mShop.getPy());
		}
	}

	@OnClick({R.id.layout_activity})
	void onLayoutActivity() {
		if (mShop == null) return;
		// Opens the promotions list for this shop by id.
		Router.openPromotions(mContext, mShop.getID());
	}

	@OnClick(R.id.rb_barber)
	void onRbBarber() {
		// Switching tabs only changes visibility and check state; both tabs were built when the
		// shop loaded.
		setMode(MODE_BARBER);
	}

	@OnClick(R.id.rb_recommand)
	void onRbRecommend() {
		setMode(MODE_RECOMMEND);
	}

	@OnClick({R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3, R.id.rb_day_4})
	void onDays(View view) {
		// Choosing a day clears the picked time, because slots depend on the day, and then
		// rebuilds the grid. isToday is passed on so that dayToList can treat today differently.
		if (mShop == null) return; // no shop hours to build the slots from
		switch (view.getId()) {
			case R.id.rb_day_1: //今日
				mParamDate = DAY_1;
				isToday = true; //标记是否为今日
				mParamTime = "";
				break;
			case R.id.rb_day_2: //明日
				mParamDate = DAY_2;
				isToday = false; //标记是否为今日
				mParamTime = "";
				break;
			case R.id.rb_day_3: //后日
				mParamDate = DAY_3;
				isToday = false; //标记是否为今日
				mParamTime = "";
				break;
			case R.id.rb_day_4: //大后日
				mParamDate = DAY_4;
				isToday = false; //标记是否为今日
				mParamTime = "";
				break;
		}

		refreshTime();
	}

	@OnClick({R.id.rb_hair_male, R.id.rb_hair_short, R.id.rb_hair_middle, R.id.rb_hair_long})
	void onRbHair(View view) {
		// Stores the hair-type text to be sent as nowtype; nothing is redrawn.
		switch (view.getId()) {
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

	@OnClick(R.id.btn_recommend) //自动派单
	void onBtnRecommend() {
		// Checks, in this order, login, phone, wallet, deposit, date, time, hair type, items and
		// level prices, and stops at the first failure with a hint. Only after all pass does it
		// total the bill and ask which barbers are free.
		if (!CommonUtils.checkIsLogin(mContext)) {
			return;
		}

		if (!CommonUtils.checkIsSetPhone(mContext)) {
			return;
		}

		// The wallet reply may have failed or not arrived yet: booking waits for it.
		if (mUserWallet == null) {
			Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
			return;
		}

		// Blocks only when both values are present, credit is at most 0 and deposit is under 20.
		// Credit "0" with deposit "15" stops here; an empty credit or deposit skips this check.
		if (!TextUtils.isEmpty(mUserWallet.getCredit())
				&& Float.valueOf(mUserWallet.getCredit()) <= 0
				&& !TextUtils.isEmpty(mUserWallet.getDeposit())
				&& Float.valueOf(mUserWallet.getDeposit()) < 20) {

			Hint.showTipsShort(mContext, "保证金不足20元，请充值");
			return;
		}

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

		// The list is filled by the price-list taps in initViewForRecommend.
		if (mParamItemArray == null || mParamItemArray.size() == 0) {
			Hint.showTipsShort(mContext, "请选择服务项目");
			return;
		}

		// Each selected item must have a price at the chosen level; an item may list fewer levels
		// than the spinner, which offers the longest list.
		for (Item item : mParamItemArray) {
			// An item with two levels cannot be booked at spinner index 2, the third level: 2 <= 2
			// stops the booking.
			if (item.getBarberLevel().size() <= mParamBarberlevelIndex) {
				Hint.showTipsShort(mContext, "所选项目没有该级别的价格，请重新选择");
				return;
			}
		}

		// Ids are joined with commas in tick order: one item gives "a", two give "a,b".
		mParamItemid = "";
		float billAmount = 0;
		for (int i = 0; i < mParamItemArray.size(); i++) {
			if (i == 0) {
				mParamItemid = mParamItemArray.get(i).getID();
			} else {
				mParamItemid = mParamItemid + "," + mParamItemArray.get(i).getID();
			}

			//累计所选项目在当前发型师级别下的价格
			for (int j = 0; j < mShop.getItemList().getDay0().size(); j++) {
				if (mParamItemArray.get(i).getID().equals(mShop.getItemList().getDay0().get(j).getID())) {
					billAmount += Float.valueOf(mShop.getItemList().getDay0().get(j).getBarberLevel().get(mParamBarberlevelIndex).getPrice());
				}
			}
			// Rewritten after every item, so it ends holding the full total.
			mParamBillamount = String.valueOf(billAmount);

		}

		//日志记录
		StringBuilder sb = new StringBuilder();
		sb.append("美发师列表\n");
		sb.append("shopid=").append(mParamShopid).append("\n");
		sb.append("barberlevelid=").append(mParamBarberlevelid).append("\n");
		sb.append("itemid=").append(mParamItemid).append("\n");
		sb.append("nowtype=").append(mParamNowtype).append("\n");
		sb.append("billamount=").append(mParamBillamount).append("\n");
		// Unticked payment options show as null in the log; onBtnOrder sends "0" for them.
		sb.append("points=").append(mCbCoin.isChecked() ? mParamPoints : null).append("\n");
		sb.append("redpager=").append(mCbRed.isChecked() ? mParamRedpager : null).append("\n");
		sb.append("couponNO=").append(mCbCash.isChecked() ? mParamCouponNO : null).append("\n");
		sb.append("couponamount=").append(mCbCash.isChecked() ? mParamCouponamount : null).append("\n");
		sb.append("voucherNO=").append(mParamVoucherNO).append("\n");
		sb.append("voucheramount=").append(mParamVoucheramount).append("\n");
		sb.append("date=").append(mParamDate).append("\n");
		sb.append("time=").append(mParamTime).append("\n");
		AppLogger.i(TAG, sb.toString());

		showLoading(true);
		// Only the shop, items, date and time go with this request. Level, hair type and bill stay
		// in fields for onBtnOrder.
		getRequestAdapter().barberlistnew(mParamShopid, mParamItemid, mParamDate, mParamTime);
	}

	@OnClick(R.id.btn_order) //指定发型师预约
	void onBtnOrder() {
		// Relies on the fields onBtnRecommend filled. It only checks that a barber was picked from
		// the reply list, then asks for confirmation.
		if (mParamBarberidRecommend == null || mParamBarberidRecommend.equals("")) {
			Hint.showTipsShort(mContext, "请选择发型师");
			return;
		}

		//日志记录
		StringBuilder sb = new StringBuilder();
		sb.append("预约订单保存\n");
		sb.append("shopid=").append(mParamShopid).append("\n");
		sb.append("barberlevelid=").append(mParamBarberlevelid).append("\n");
		sb.append("itemid=").append(mParamItemid).append("\n");
		sb.append("nowtype=").append(mParamNowtype).append("\n");
		sb.append("billamount=").append(mParamBillamount).append("\n");
		sb.append("points=").append(mCbCoin.isChecked() ? mParamPoints : null).append("\n");
		sb.append("redpager=").append(mCbRed.isChecked() ? mParamRedpager : null).append("\n");
		sb.append("couponNO=").append(mCbCash.isChecked() ? mParamCouponNO : null).append("\n");
		sb.append("couponamount=").append(mCbCash.isChecked() ? mParamCouponamount : null).append("\n");
		sb.append("voucherNO=").append(mParamVoucherNO).append("\n");
		sb.append("voucheramount=").append(mParamVoucheramount).append("\n");
		sb.append("date=").append(mParamDate).append("\n");
		sb.append("time=").append(mParamTime).append("\n");
		sb.append("userid=").append(SharedUtil.getInstance(mContext).getUserId()).append("\n");
		sb.append("barberid=").append(mParamBarberidRecommend).append("\n");
		AppLogger.i(TAG, sb.toString());

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("确定预约？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showLoading(true);
				// Unticked points, red packet and coupon are sent as "0", and the two values after
				// the coupon amount are always "0".
				getRequestAdapter().ordersave(mParamShopid, mParamBarberidRecommend, SharedUtil.getInstance(mContext).getUserId(),
						mParamItemid, mParamNowtype, mParamBillamount, mCbCoin.isChecked() ? mParamPoints : "0",
						mCbRed.isChecked() ? mParamRedpager : "0", mCbCash.isChecked() ? mParamCouponNO : "0",
						mCbCash.isChecked() ? mParamCouponamount : "0", "0", "0",
						mParamDate, mParamTime);
			}
		});
		// The cancel button has no listener, so it only closes the dialog.
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	//---------------------------------------------------------------------------------------------

	private void refreshData(boolean isRefresh) {
		// Sends the shop id, the stored location and the current user id, or "" when there is
		// none.
		getRequestAdapter().shop(mExtraShopid, SharedUtil.getInstance(mContext).getLocLon()
				, SharedUtil.getInstance(mContext).getLocLat(), TextUtils.isEmpty(App.get().getCurrentUserId()) ? "" : App.get().getCurrentUserId());
	}

	private void initBaseView() {
		//头像
		if (!TextUtils.isEmpty(mShop.getPictureURL())) {
			PicassoUtil.display(mContext, mShop.getPictureURL(), mIvAvatar);
		}

		//名称
		if (!TextUtils.isEmpty(mShop.getName())) {
			mTvName.setText(mShop.getName());
		}

		//认证标记
		if (mShop.getState().equals("已验证")) { //已验证
			mIvUnion.setVisibility(View.VISIBLE);
		} else {
			mIvUnion.setVisibility(View.GONE);
		}

		//列表人均价格
		if (!TextUtils.isEmpty(mExtraAmount) && mExtraShopid != null) {
			mTvPrice.setText("人均￥" + mExtraAmount);
		}

		//评价
		if (!TextUtils.isEmpty(mShop.getScores().getScore())) {
			mRbScore.setRating(Float.valueOf(mShop.getScores().getScore()));
		} else {
			mRbScore.setRating(0);
		}
		if (!TextUtils.isEmpty(mShop.getScores().getScore1())) {
			mTvScores.get(0).setText("效果:" + mShop.getScores().getScore1());
		}
		if (!TextUtils.isEmpty(mShop.getScores().getScore2())) {
			mTvScores.get(1).setText("守时:" + mShop.getScores().getScore2());
		}
		if (!TextUtils.isEmpty(mShop.getScores().getScore3())) {
			mTvScores.get(2).setText("服务:" + mShop.getScores().getScore3());
		}

		//图片，最多显示四张
		List<String> pictureList = ConvertUtil.pictureToList(mShop.getPictures());
		if (pictureList.size() != 0) {
			mLayoutPictures.setVisibility(View.VISIBLE);
			// Six pictures fill all four views. Two pictures make views 1 and 2 visible, and the
			// rest keep their layout visibility.
			for (int i = 0; i < Math.min(pictureList.size(), 4); i++) {
				mIvPictures.get(i).setVisibility(View.VISIBLE);
				PicassoUtil.display(mContext, pictureList.get(i), mIvPictures.get(i));
			}
		} else {
			mLayoutPictures.setVisibility(View.GONE);
		}

		//地址
		if (!TextUtils.isEmpty(mShop.getAddress())) {
			mTvAddress.setText(mShop.getAddress());
		}

		mTvPhone.setText(mShop.getTelephone());

		//活动
		if (mShop.getPromotions() != null && mShop.getPromotions().size() > 0) {
			if (!TextUtils.isEmpty(mShop.getPromotions().get(0).getNotes())) {
				mTvPromotion.setText(mShop.getPromotions().get(0).getNotes());
			}
		}

		//收藏
		if (mShop.getCollected().equals("1")) {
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

		mScrollView.smoothScrollBy(0, 0); //scrollview初始不滑动
	}

	private void initViewForUnUnion() {
		//时间
		if (!TextUtils.isEmpty(mShop.getShopHours())) {
			mTvShopTime.setText("工作日营业时间：" + mShop.getShopHours());
		}
		if (!TextUtils.isEmpty(mShop.getShopHours1())) {
			mTvShopTimeHoliday.setText("节假日营业时间：" + mShop.getShopHours1());
		}

		mScrollView.smoothScrollBy(0, 0); //scrollview初始不滑动
	}

	private void initViewForBarber() {
		//发型师列表
		if (mShop.getBarberList() != null) {
			mBarberAdapter = new BarberAdapter(mContext, mShop.getBarberList());
			mLvBarber.setAdapter(mBarberAdapter);
			mLvBarber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The barber comes from the adapter at the tapped position and opens with this
					// shop's id.
					mParamBarberid = ((Barber) mLvBarber.getAdapter().getItem(position)).getID();
					Router.openBarberDetail(mContext, mParamBarberid, mParamShopid);
				}
			});
		}

		//价格
		if (mShop.getItemList().getDay0().size() != 0) {
			List<BarberLevel> listBarberLevel = mShop.getItemList().getDay0().get(0).getBarberLevel(); //默认取第一个，防止有的不同

			//获取级别最多的
			for (int i = 0; i < mShop.getItemList().getDay0().size(); i++) {
				// Keeps the first item's level list and replaces it only with a strictly longer
				// one. Sizes 2, 3 and 3 keep the second item's list, so the spinner offers every
				// level any item has.
				if (mShop.getItemList().getDay0().get(i).getBarberLevel().size() > listBarberLevel.size()) {
					listBarberLevel = mShop.getItemList().getDay0().get(i).getBarberLevel();
				}
			}

			List<String> mListBarberForSpinner = new ArrayList<String>();
			for (int i = 0; i < listBarberLevel.size(); i++) {
				mListBarberForSpinner.add(listBarberLevel.get(i).getName());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mListBarberForSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
			mSpBarber.setAdapter(adapter);
			// The spinner reports its first selection by itself, so the price list appears at
			// level 0 without a tap. Each new level rebuilds the list with a new mode-0
			// PriceAdapter.
			mSpBarber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
					mPriceAdapter = new PriceAdapter(mContext, mShop.getItemList().getDay0(), position, 0);
					mLvPrice.setAdapter(mPriceAdapter);
					mLvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
							// Tapping a price row opens that item's detail.
							Router.openItemDetail(mContext, mShop.getItemList().getDay0().get(pos).getID());
						}
					});
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		}

		mLayoutPriceMore.setVisibility(View.GONE); //设置不显示查看更多

		//认证场景相关
		if (!TextUtils.isEmpty(mShop.getBranchNum())) {
			mTvShopMore.setText("其他" + mShop.getBranchNum() + "家分店");
		}
		mTvShopInfo.setText("沙龙简介：" + mShop.getBrief());

		if (!TextUtils.isEmpty(mShop.getShopHours())) {
			mTvShopTime.setText("工作日营业时间：" + mShop.getShopHours());
		}
		if (!TextUtils.isEmpty(mShop.getShopHours1())) {
			mTvShopTimeHoliday.setText("节假日营业时间：" + mShop.getShopHours1());
		}

		if (mShop.getShopRemarks() != null) {
			// The count shows even when it is 0; the first remark fills the preview block.
			mTvRemarkCount.setText("网友评价(" + mShop.getShopRemarks().size() + ")");
		}
		if (mShop.getShopRemarks() != null && mShop.getShopRemarks().size() != 0) {
			// HideName "1" shows the anonymous label and skips the avatar and the user name.
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getHideName()) && mShop.getShopRemarks().get(0).getHideName().equals("1")) {
				mTvRemarkName.setText("匿名用户");
			} else {
				if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getPictureURL())) {
					PicassoUtil.display(mContext, mShop.getShopRemarks().get(0).getPictureURL(), mIvRemarkAvatar);
				}
				if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getUser())) {
					mTvRemarkName.setText(mShop.getShopRemarks().get(0).getUser());
				}
			}

			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getTime())) {
				mTvRemarkTime.setText(mShop.getShopRemarks().get(0).getTime());
			}
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getScore())) {
				mRbRemarkScore.setRating(Float.valueOf(mShop.getShopRemarks().get(0).getScore()));
			}
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getScore1())) {
				mTvRemarkScores.get(0).setText("效果:" + mShop.getShopRemarks().get(0).getScore1());
			}
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getScore2())) {
				mTvRemarkScores.get(1).setText("守时:" + mShop.getShopRemarks().get(0).getScore2());
			}
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getScore3())) {
				mTvRemarkScores.get(2).setText("服务:" + mShop.getShopRemarks().get(0).getScore3());
			}
			if (!TextUtils.isEmpty(mShop.getShopRemarks().get(0).getNotes())) {
				mTvRemarkNotes.setText(mShop.getShopRemarks().get(0).getNotes());
			}
		} else {
			mLayoutRemark.setVisibility(View.GONE); //没有评价时隐藏
		}

		mScrollView.smoothScrollBy(0, 0);
	}

	private void initViewForRecommend() {
		//时间
		// Every load (each resume reloads the shop) starts the booking again on today, with no time
		// and no item picked, as the rebuilt grid and item list show.
		mParamDate = DAY_1;
		isToday = true;
		mParamTime = "";
		// Checking the first day button keeps the radio group in step with mParamDate.
		mRbDays.get(0).setChecked(true);
		mParamItemArray.clear();
		refreshTime();

		//价格
		if (mShop.getItemList().getDay0().size() != 0) {
			// The longest level list is held in a final variable so that the spinner listener can
			// map a position to its level id.
			final List<BarberLevel> finalListBarberLevel;
			List<BarberLevel> listBarberLevel = mShop.getItemList().getDay0().get(0).getBarberLevel(); //默认取第一个，防止有的不同

			//获取级别最多的
			for (int i = 0; i < mShop.getItemList().getDay0().size(); i++) {
				if (mShop.getItemList().getDay0().get(i).getBarberLevel().size() > listBarberLevel.size()) {
					listBarberLevel = mShop.getItemList().getDay0().get(i).getBarberLevel();
				}
			}

			List<String> mListBarberForSpinner = new ArrayList<String>();
			for (int i = 0; i < listBarberLevel.size(); i++) {
				mListBarberForSpinner.add(listBarberLevel.get(i).getName());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mListBarberForSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
			mSpBarberRecommend.setAdapter(adapter);
			finalListBarberLevel = listBarberLevel;
			mSpBarberRecommend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
					//选中时发型师级别
					if (mShop.getItemList().getDay0().size() != 0) {
						// The position also indexes every item's own level list; onBtnRecommend
						// rejects items that have fewer levels.
						mParamBarberlevelIndex = position;
						mParamBarberlevelid = finalListBarberLevel.get(position).getID();

						// The mode-2 adapter is rebuilt for each level. Tick state lives on the
						// shared Item objects and in mParamItemArray, so ticks carry over across a
						// level change.
						mPriceAdapterRecommend = new PriceAdapter(mContext, mShop.getItemList().getDay0(), position, 2);
						mLvPriceRecommend.setAdapter(mPriceAdapterRecommend);
						mLvPriceRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// A tap toggles the item's select flag and adds or removes that
								// same item in mParamItemArray, keeping the two in step.
								if (mShop.getItemList().getDay0().get(position).isSelect()) {
									mShop.getItemList().getDay0().get(position).setSelect(false);
									mParamItemArray.remove(mShop.getItemList().getDay0().get(position));
								} else {
									mShop.getItemList().getDay0().get(position).setSelect(true);
									mParamItemArray.add(mShop.getItemList().getDay0().get(position));
								}

								mPriceAdapterRecommend.notifyDataSetChanged();
							}
						});
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}

		mLayoutPriceMoreRecommend.setVisibility(View.GONE); //设置不显示查看更多

		mScrollView.smoothScrollBy(0, 0);
	}

	private void initUserWallet() {
		//奖励说明
		try {
			// A failure loading the reward text leaves the tag as laid out and does not stop the
			// rest of the wallet setup.
			mTvTag.setText(ConvertUtil.getText(App.get().getSharedUtil().getTextInfo().getInstrunction4()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		//保证金
		if (!TextUtils.isEmpty(mUserWallet.getCredit()) && Float.valueOf(mUserWallet.getCredit()) > 0) {
			mLayoutUserVoucher.setVisibility(View.GONE); //信用额度大于0时不显示保证金
		} else {
			mLayoutUserVoucher.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(mUserWallet.getDeposit())) {
				mTvVoucherAvailable.setText("余额" + mUserWallet.getDeposit() + "元");
			} else {
				mTvVoucherAvailable.setText("余额0元");
			}
		}

		//点券
		// Each load adds its own watcher below, so the previous load's one goes first.
		mEtCoin.removeTextChangedListener(mCoinWatcher);
		if (mUserWallet.getPoints().getPoints() != null && Float.valueOf(mUserWallet.getPoints().getPoints()) > 0) {
			// A fractional balance such as "12.5" counts by its whole part, which is shown and sent.
			final int point = Float.valueOf(mUserWallet.getPoints().getPoints()).intValue();
			mParamPoints = String.valueOf(point);
			mTvCoinAvailable.setText("可用" + point + "点");

			// The fee divides points by 100 using integer division: 250 points show "-￥2", and 99
			// points show "-￥0".
			mTvCoinFee.setText("-￥" + String.valueOf(point / 100));

			mEtCoin.setEnabled(true);
			// The text is set before the new watcher is added, so this initial value does not pass
			// through it; mParamPoints was already set above.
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
					String strInput = mEtCoin.getText().toString();
					if (strInput == null || strInput.equals("")) {
						strInput = "0";
					}
					int pointInput = Integer.parseInt(strInput);

					if (pointInput > point) {
						pointInput = point;
					}
					mTvCoinFee.setText("-￥" + String.valueOf(pointInput / 100));
					mParamPoints = String.valueOf(pointInput);
				}
			});
		} else {
			// With no points the field is disabled and "0" is sent.
			mParamPoints = "0";
			mEtCoin.setEnabled(false);
			mEtCoin.setText("0");
		}

		//红包
		mEtRed.removeTextChangedListener(mRedWatcher);
		if (mUserWallet.getRedPager().getAmount() != null && Float.valueOf(mUserWallet.getRedPager().getAmount()) > 0) {
			// The red packet balance is cut to its whole part, and that number is both shown and
			// sent.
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

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// The same rule as points, but checked as the text changes and with no
					// division. With 30 available, typing 50 gives "-￥30" and sends "30".
					String strInput = mEtRed.getText().toString();
					if (strInput == null || strInput.equals("")) {
						strInput = "0";
					}
					int redInput = Integer.parseInt(strInput);

					if (redInput > red) {
						redInput = red;
					}
					mTvRedFee.setText("-￥" + String.valueOf(redInput));
					mParamRedpager = String.valueOf(redInput);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		} else {
			// With no red packet the field is disabled and "0" is sent.
			mParamRedpager = "0";
			mEtRed.setEnabled(false);
			mEtRed.setText("0");
		}

		//现金券
		if (mUserWallet.getCoupon() != null && mUserWallet.getCoupon().size() > 0) {
			// The spinner lists coupon numbers in reply order, and selections map back to the same
			// list by position.
			final List<Coupon> listCoupon = mUserWallet.getCoupon();
			List<String> mListCouponForSpinner = new ArrayList<String>();
			for (int i = 0; i < listCoupon.size(); i++) {
				mListCouponForSpinner.add(listCoupon.get(i).getNO());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mListCouponForSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
			mSpCash.setAdapter(adapter);
			mSpCash.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The spinner reports position 0 once its adapter is set, so the first coupon
					// is chosen until the user picks another.
					mParamCouponNO = listCoupon.get(position).getNO();
					mParamCouponamount = listCoupon.get(position).getAmount();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		} else {
			// With no coupons, a single placeholder row is shown and no coupon is sent, as when the
			// box is unticked.
			String[] str = new String[1];
			str[0] = "暂无可使用优惠";
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, str);
			adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
			mSpCash.setAdapter(adapter);

			// These match what onBtnOrder sends when the coupon box is unticked.
			mParamCouponNO = "0";
			mParamCouponamount = "0";
		}

		mScrollView.smoothScrollBy(0, 0);
	}

	private void setMode(int modeCode) {
		// Only toggles visibility and tab check state; the content of each mode is built
		// elsewhere.
		switch (modeCode) {
			case MODE_UN_UNION:
				// The unverified mode also hides the remark block and the mode tabs, and shows the
				// other-info and hours sections.
				mLayoutModeTab.setVisibility(View.GONE);
				mLayoutModeBarber.setVisibility(View.GONE);
				mLayoutModeRecommend.setVisibility(View.GONE);
				mLayoutRemark.setVisibility(View.GONE);

				mLayoutOtherInfo.setVisibility(View.VISIBLE);
				mLayoutUnUnion.setVisibility(View.VISIBLE);
				break;
			case MODE_BARBER:
				mRbs.get(0).setChecked(true);
				mRbs.get(1).setChecked(false);
				// Focus is dropped again after each visibility change.
				setFocusable();

				mLayoutModeBarber.setVisibility(View.VISIBLE);
				setFocusable();
				mLayoutModeRecommend.setVisibility(View.GONE);
				setFocusable();
				mLayoutUnUnion.setVisibility(View.GONE);
				setFocusable();
				break;
			case MODE_RECOMMEND:
				mRbs.get(0).setChecked(false);
				mRbs.get(1).setChecked(true);
				setFocusable();

				mLayoutModeBarber.setVisibility(View.GONE);
				setFocusable();
				mLayoutModeRecommend.setVisibility(View.VISIBLE);
				setFocusable();
				mLayoutBarberRecommend.setVisibility(View.GONE); //默认不显示发型师
				setFocusable();
				mLayoutUnUnion.setVisibility(View.GONE);
				setFocusable();
				break;
		}
	}

	private void refreshTime() {
		// Rebuilds the slot grid for the chosen day from the shop's opening and closing times. A
		// slot's type decides what a tap does: "2" can be chosen, "3" is the chosen slot, and taps
		// on "0" and "1" do nothing.
		mListDayAEShow = ConvertUtil.dayToList(new ArrayList<Day>(), mShop.getOpen(), mShop.getClose(), isToday);

		mTimeAdapter = new TimeAdapter(mContext, mListDayAEShow);
		mGvTime.setAdapter(mTimeAdapter);
		mGvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Day tDayAE = mListDayAEShow.get(position);
				if (tDayAE.getType().equals("0") || tDayAE.getType().equals("1")) { //什么都不做
				} else if (tDayAE.getType().equals("2")) { //选择时间
					// Only one slot holds type "3" at a time: the previously chosen slot goes back
					// to "2" before the tapped one is marked and its hour stored.
					mParamTime = tDayAE.getOrderHour();
					for (int i = 0; i < mListDayAEShow.size(); i++) {
						if (mListDayAEShow.get(i).getType().equals("3")) {
							mListDayAEShow.get(i).setType("2");
						}
					}
					mListDayAEShow.get(position).setType("3");

					mTimeAdapter.notifyDataSetChanged();
				} else if (tDayAE.getType().equals("3")) { //已选中
				}
			}
		});
	}

	private void setFocusable() {
		// Makes the lists, the grid and the amount fields non-focusable, so that none of them
		// takes focus after layout and scrolls the ScrollView to itself.
		mLvBarber.setFocusable(false);
		mLvBarberRecommend.setFocusable(false);
		mLvPrice.setFocusable(false);
		mLvPriceRecommend.setFocusable(false);
		mGvTime.setFocusable(false);
		mEtCoin.setFocusable(false);
		mEtRed.setFocusable(false);
		mEtVoucher.setFocusable(false);
	}
}
