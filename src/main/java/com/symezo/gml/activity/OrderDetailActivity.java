/*
 * Shows one order's details. On create it reads the order id extra, binds the views and requests
 * the order; the reply arrives in callback, which stores the order in mOrder and fills the views
 * through initView. mOrder is the shared state: onClick ignores every view except the two detail
 * panels while it is null, and the cancel view only gets its listener in initView. A confirmed
 * cancel sends a second request, and a successful reply to it finishes the activity.
 */
package com.symezo.gml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.symezo.gml.bean.InstructionData;
import com.symezo.gml.bean.OrderResult;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent key read by the extra injector. Callers must put the order id under it as a String,
     * or Dart.inject throws.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    @InjectExtra(EXTRA_ORDER_ID)
    String mExtraOrderid;
    /**
     * Injected fields are package-private because the injector classes in this package assign them
     * directly; making one private would break those assignments.
     */
    @InjectView(R.id.tv_order_cancel)
    TextView mTvOrderCancel;
    @InjectView(R.id.tv_order_num_old)
    TextView mTvOrderNumOld;
    @InjectView(R.id.tv_tag)
    TextView mTvTag;
    @InjectView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @InjectView(R.id.tv_user_name)
    TextView mTvUserName;
    @InjectView(R.id.tv_user_gender)
    TextView mTvUserGender;
    @InjectView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @InjectView(R.id.tv_order_item)
    TextView mTvOrderItem;
    @InjectView(R.id.layout_order_fee)
    LinearLayout mLayoutOrderFee;
    @InjectView(R.id.tv_order_fee)
    TextView mTvOrderFee;
    @InjectView(R.id.layout_order_fee_detail)
    LinearLayout mLayoutOrderFeeDetail;
    @InjectView(R.id.layout_order_save)
    LinearLayout mLayoutOrderSave;
    @InjectView(R.id.tv_order_save)
    TextView mTvOrderSave;
    @InjectView(R.id.layout_order_save_detail)
    LinearLayout mLayoutOrderSaveDetail;
    @InjectView(R.id.tv_order_point)
    TextView mTvOrderPoint;
    @InjectView(R.id.tv_order_red)
    TextView mTvOrderRed;
    @InjectView(R.id.tv_order_coupon)
    TextView mTvOrderCoupon;
    @InjectView(R.id.tv_order_fee_real)
    TextView mTvOrderFeeReal;
    @InjectView(R.id.tv_order_deposit)
    TextView mTvOrderDeposit;
    @InjectView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @InjectView(R.id.tv_barber_name)
    TextView mTvBarberName;
    @InjectView(R.id.tv_shop_name)
    TextView mTvShopName;
    @InjectView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @InjectView(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @InjectView(R.id.tv_order_remark)
    TextView mTvOrderRemark;
    @InjectView(R.id.tv_order_share)
    TextView mTvOrderShare;

    /**
     * Three parallel nine-entry lists: index i in each names the same card, and initView relies on
     * there being exactly nine entries.
     */
    @InjectViews({R.id.layout_order_o1, R.id.layout_order_o2, R.id.layout_order_o3, R.id.layout_order_o4, R.id.layout_order_o5, R.id.layout_order_o6, R.id.layout_order_o7, R.id.layout_order_o8, R.id.layout_order_o9})
    List<LinearLayout> mLayoutOrders;//订单卡片
    @InjectViews({R.id.tv_order_tag_o1, R.id.tv_order_tag_o2, R.id.tv_order_tag_o3, R.id.tv_order_tag_o4, R.id.tv_order_tag_o5, R.id.tv_order_tag_o6, R.id.tv_order_tag_o7, R.id.tv_order_tag_o8, R.id.tv_order_tag_o9})
    List<TextView> mTvOrderTags;//卡片标签
    @InjectViews({R.id.tv_order_fee_o1, R.id.tv_order_fee_o2, R.id.tv_order_fee_o3, R.id.tv_order_fee_o4, R.id.tv_order_fee_o5, R.id.tv_order_fee_o6, R.id.tv_order_fee_o7, R.id.tv_order_fee_o8, R.id.tv_order_fee_o9})
    List<TextView> mTvOrderFees;//卡片费用


    private Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // View injection needs setContentView first. Dart.inject must run before the request below
        // so that mExtraOrderid is set, and a missing extra throws here before any request is
        // sent.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("订单详情");

        // 加载对话框
        showLoading(true);

        // The reply comes back to callback with what equal to RequestAdapter.ORDER, and every
        // branch there hides the loading view shown above.
        getRequestAdapter().order(mExtraOrderid);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.ORDER: {
                showLoading(false);
                // msg.obj is cast to the reply type for this code. A null obj shows the shared
                // error string.
                OrderResult result = (OrderResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // A ret of 0 with no order leaves mOrder null and the views unfilled, with
                        // no tip shown.
                        mOrder = result.getData().getOrder();
                        if (mOrder != null) initView();
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                    break;
                }
            case RequestAdapter.ORDER_CANCEL: {
                showLoading(false);
                ComResult result = (ComResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        Hint.showTipsShort(mContext, "取消订单成功");
                        // A successful cancel closes the screen instead of refreshing the order; a
                        // failed one only shows the server's message.
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            }
        }
    }

    @OnClick({R.id.layout_order_fee, R.id.layout_order_save, R.id.layout_barber, R.id.layout_shop, R.id.layout_address, R.id.layout_phone, R.id.tv_order_remark, R.id.tv_order_share})
    void onClick(View v) {
        // Until an order has loaded (or when its load failed or returned none) only the two panels react.
        if (mOrder == null && v.getId() != R.id.layout_order_fee && v.getId() != R.id.layout_order_save) return;
        switch (v.getId()) {
            // The toggle tests only for GONE, so a panel that is VISIBLE or INVISIBLE becomes
            // GONE. initView starts both panels at GONE, so the first tap opens them; before an
            // order loads, the layout's own visibility decides.
            case R.id.layout_order_fee://显示和隐藏费用详情
                if (mLayoutOrderFeeDetail.getVisibility() == View.GONE) {
                    mLayoutOrderFeeDetail.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOrderFeeDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_order_save://显示和隐藏节省详情
                if (mLayoutOrderSaveDetail.getVisibility() == View.GONE) {
                    mLayoutOrderSaveDetail.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOrderSaveDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_barber:
                Router.openBarberDetail(mContext, mOrder.getBarberID(), mOrder.getShopID());
                break;
            case R.id.layout_shop:
                Router.openShopDetail(mContext, mOrder.getShopID(), "");
                break;
            case R.id.layout_address:
                Router.openMap(mContext, mOrder.getPx(), mOrder.getPy());
                break;
            case R.id.layout_phone:
                // An empty or null shop phone makes the tap do nothing.
                if (!TextUtils.isEmpty(mOrder.getShopPhone())) Router.openDial(mContext, mOrder.getShopPhone());
                break;
            case R.id.tv_order_remark://评论
                // A false result from checkIsLogin ends the click before any order check runs.
                if (!CommonUtils.checkIsLogin(mContext)) return;
                // The comparison calls equals on the user's barber id, so a null order barber id
                // never matches, and a user without a barber id passes.
                if (App.get().getUserInfo() != null && App.get().getUserInfo().getBarberID() != null && App.get().getUserInfo().getBarberID().equals(mOrder.getBarberID())) {
                    Hint.showTipsShort(mContext, "美发师不能评价自己的订单");
                    return;
                }
                // Remarking opens only for state "3", "5" or a null state. States "0", "4" and "6"
                // each get their own tip, and any other state gets a generic one. For example,
                // state "4" shows its tip and nothing opens.
                if (mOrder.getState() != null && !mOrder.getState().equals("3") && !mOrder.getState().equals("5")) {
                    if (mOrder.getState().equals("0")) {
                        Hint.showTipsShort(mContext, "请完成订单再进行评价");
                    } else if (mOrder.getState().equals("4")) {
                        Hint.showTipsShort(mContext, "订单已取消，不可点评");
                    } else if (mOrder.getState().equals("6")) {
                        Hint.showTipsShort(mContext, "订单已过期，不可点评");
                    } else {
                        Hint.showTipsShort(mContext, "当前订单状态不可点评");
                    }
                } else {
                    Router.openRemark(mContext, "type_all", mOrder.getShopID(), mOrder.getBarberID(), mOrder.getID());
                }
                break;
            case R.id.tv_order_share:
                if (App.get().getUserInfo() != null && App.get().getUserInfo().getBarberID() != null && App.get().getUserInfo().getBarberID().equals(mOrder.getBarberID())) {
                    Hint.showTipsShort(mContext, "美发师不能分享自己的订单");
                    return;
                }
                Router.openShare(mActivity);
                break;
        }
    }

    private void initView() {
        // The layout's default tag text is kept unless the configured text is stored and non-empty
        // (logging out clears it until the main screen is opened again).
        InstructionData text = App.get().getSharedUtil().getTextInfo();
        String tag = text == null ? "" : ConvertUtil.getText(text.getInstrunction2());
        if (!TextUtils.isEmpty(tag)) mTvTag.setText(tag);

        mTvOrderNumOld.setText("当前订单号：" + mOrder.getOrderNO());
        // The cancel listener is attached here rather than in the injector, so taps on the cancel
        // view do nothing until an order has loaded.
        mTvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The own-order check runs before the state check, so it blocks a barber even when
                // the order could otherwise be cancelled.
                if (App.get().getUserInfo() != null && App.get().getUserInfo().getBarberID() != null && App.get().getUserInfo().getBarberID().equals(mOrder.getBarberID())) {
                    Hint.showTipsShort(mContext, "美发师不能取消自己的订单");
                    return;
                }
                // Cancelling is offered only for state "0" or a null state. States "3", "4", "5"
                // and "6" each show their own tip, and other states show a generic one.
                if (mOrder.getState() != null && !mOrder.getState().equals("0")) {
                    if (mOrder.getState().equals("3")) {
                        Hint.showTipsShort(mContext, "订单已完成，不可取消");
                    } else if (mOrder.getState().equals("4")) {
                        Hint.showTipsShort(mContext, "订单已取消，不可取消");
                    } else if (mOrder.getState().equals("5")) {
                        Hint.showTipsShort(mContext, "订单已点评，不可取消");
                    } else if (mOrder.getState().equals("6")) {
                        Hint.showTipsShort(mContext, "订单已过期，不可取消");
                    } else {
                        Hint.showTipsShort(mContext, "当前订单状态不可取消");
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("确定要取消订单？");
                    // Only the positive button sends the request, and the loading view then stays
                    // up until the ORDER_CANCEL reply reaches callback.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading(true);
                            getRequestAdapter().ordercancel(mExtraOrderid);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            }
        });
        mTvOrderNum.setText("订单号：" + mOrder.getOrderNO());
        mTvUserName.setText("顾客：" + mOrder.getUserName());
        mTvUserGender.setText("性别：" + mOrder.getSex());
        mTvUserPhone.setText("手机：" + mOrder.getUserPhone());

        // Joins item names with commas and no spaces; for example, items A, B, C give "A,B,C". An
        // empty list leaves only the label.
        String strItems = "";
        for (int i = 0; i < mOrder.getItem().size(); i++) {
            if (i == 0) {
                strItems = mOrder.getItem().get(i).getName();
            } else {
                strItems += "," + mOrder.getItem().get(i).getName();
            }
        }
        mTvOrderItem.setText("预约项目：" + strItems);

        // getIntByString returns an int here, so every amount below is in whole yuan.
        int fee = ConvertUtil.getIntByString(mOrder.getBillAmount());
        // Integer division drops the remainder: 250 points count as 2 and 99 as 0.
        int point = ConvertUtil.getIntByString(mOrder.getPoints()) / 100;
        int red = ConvertUtil.getIntByString(mOrder.getRedPager());
        int coupon = ConvertUtil.getIntByString(mOrder.getCouponAmount());

        // Worked example: fee 100, points 250, red 5 and coupon 10 give point 2, save 17 and
        // feeReal 83. Nothing clamps feeReal, so savings larger than the fee make it negative.
        int save = point + red + coupon;

        int feeReal = fee - save;

        // All nine cards are hidden first, so only the cards the discount loop fills are shown.
        // The fixed 9 matches the nine ids injected into mLayoutOrders.
        for (int i = 0; i < 9; i++) {
            mLayoutOrders.get(i).setVisibility(View.GONE);
        }
        // Both detail panels start collapsed, so the first tap on their headers in onClick opens
        // them.
        mLayoutOrderFeeDetail.setVisibility(View.GONE);
        mLayoutOrderSaveDetail.setVisibility(View.GONE);

        // At most nine discount cards are read, and any beyond that are ignored. A card with ID
        // "0" writes its price to the main fee text instead of a slot and leaves slot i hidden, so
        // the shown slots can have gaps.
        for (int i = 0; i < Math.min(mOrder.getDiscountCards().size(), 9); i++) {
            if (mOrder.getDiscountCards().get(i).getID().equals("0")) {
                // The discount is divided by 10 and the product truncated: fee 100 with "8.5"
                // gives 85, and with "8.75" gives 87. A non-numeric discount throws
                // NumberFormatException. If no card has ID "0", mTvOrderFee keeps its layout text.
                mTvOrderFee.setText((int) (fee * Float.valueOf(mOrder.getDiscountCards().get(i).getDiscount()) / 10) + "元");
            } else {
                mLayoutOrders.get(i).setVisibility(View.VISIBLE);
                mTvOrderTags.get(i).setText(mOrder.getDiscountCards().get(i).getName());
                mTvOrderFees.get(i).setText((int) (fee * Float.valueOf(mOrder.getDiscountCards().get(i).getDiscount()) / 10) + "元");
            }
        }

        mTvOrderSave.setText("省" + String.valueOf(save) + "元");
        mTvOrderPoint.setText("-" + String.valueOf(point) + "元");
        mTvOrderRed.setText("-" + String.valueOf(red) + "元");
        mTvOrderCoupon.setText("-" + String.valueOf(coupon) + "元");
        mTvOrderFeeReal.setText(String.valueOf(feeReal));

        // An empty or null deposit leaves the layout's deposit text in place.
        if (!TextUtils.isEmpty(mOrder.getDeposit())) mTvOrderDeposit.setText(mOrder.getDeposit());
        mTvOrderTime.setText(mOrder.getDate() + "\t" + mOrder.getTime());
        mTvBarberName.setText(mOrder.getBarberName());
        mTvShopName.setText(mOrder.getShopName());
        mTvShopAddress.setText(mOrder.getAddress());
        mTvShopPhone.setText(mOrder.getShopPhone());
    }
}
