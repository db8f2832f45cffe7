/*
 * Shows the details of one booked order fetched by ID, and lets the user open their order list or
 * cancel the order. onCreate binds the views, reads the required order ID extra, shows a loading
 * state and asks RequestAdapter for the order. The reply arrives later in callback, which stores
 * it in mOrder and calls initView to fill the screen. Cancelling goes through a confirmation
 * dialog, sends a cancel request with the same ID, and finishes the activity when callback sees a
 * successful reply. The fee and savings rows toggle their detail sections on click.
 */
package com.symezo.gml.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.symezo.gml.activity.user.UserOrderActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.OrderResult;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import java.util.List;

public class OrderSuccessActivity extends BaseActivity {
    /**
     * Key under which the caller must put the order ID; Dart.inject throws if it is absent.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    @InjectView(R.id.tv_order_num) TextView mTvOrderNum;
    @InjectView(R.id.tv_order_item) TextView mTvOrderItem;
    @InjectView(R.id.tv_user_name) TextView mTvUserName;
    @InjectView(R.id.tv_user_gender) TextView mTvUserGender;
    @InjectView(R.id.tv_user_phone) TextView mTvUserPhone;
    @InjectView(R.id.layout_order_fee) LinearLayout mLayoutOrderFee;
    @InjectView(R.id.layout_order_fee_detail) LinearLayout mLayoutOrderFeeDetail;
    @InjectView(R.id.tv_order_fee) TextView mTvOrderFee;
    @InjectView(R.id.layout_order_save) LinearLayout mLayoutOrderSave;
    @InjectView(R.id.layout_order_save_detail) LinearLayout mLayoutOrderSaveDetail;
    @InjectView(R.id.tv_order_save) TextView mTvOrderSave;
    @InjectView(R.id.tv_order_point) TextView mTvOrderPoint;
    @InjectView(R.id.tv_order_red) TextView mTvOrderRed;
    @InjectView(R.id.tv_order_coupon) TextView mTvOrderCoupon;
    @InjectView(R.id.tv_order_fee_real) TextView mTvOrderFeeReal;
    @InjectView(R.id.tv_order_deposit) TextView mTvOrderDeposit;
    @InjectView(R.id.tv_order_time) TextView mTvOrderTime;
    @InjectView(R.id.tv_barber_name) TextView mTvBarberName;
    @InjectView(R.id.tv_shop_name) TextView mTvShopName;
    @InjectView(R.id.tv_shop_address) TextView mTvShopAddress;
    @InjectView(R.id.tv_shop_phone) TextView mTvShopPhone;
    @InjectView(R.id.tv_tag) TextView mTvTag;
    @InjectView(R.id.tv_order_manage) TextView mTvOrderManage;
    @InjectView(R.id.tv_order_cancel) TextView mTvOrderCancel;
    /**
     * Five row slots for discount cards. Index i matches the same index in mTvOrderFees and
     * mTvOrderTags, and initView hides any slot it does not fill.
     */
    @InjectViews({
            R.id.layout_order_o1,
            R.id.layout_order_o2,
            R.id.layout_order_o3,
            R.id.layout_order_o4,
            R.id.layout_order_o5
    }) List<LinearLayout> mLayoutOrders;
    @InjectViews({
            R.id.tv_order_fee_o1,
            R.id.tv_order_fee_o2,
            R.id.tv_order_fee_o3,
            R.id.tv_order_fee_o4,
            R.id.tv_order_fee_o5
    }) List<TextView> mTvOrderFees;
    @InjectViews({
            R.id.tv_order_tag_o1,
            R.id.tv_order_tag_o2,
            R.id.tv_order_tag_o3,
            R.id.tv_order_tag_o4,
            R.id.tv_order_tag_o5
    }) List<TextView> mTvOrderTags;
    /**
     * Set only from a successful ORDER reply and null until then, so initView must not run
     * earlier.
     */
    private Order mOrder;
    @InjectExtra(EXTRA_ORDER_ID) String mExtraOrderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        // Views are bound before anything touches them, and the extra is injected before the
        // request below reads mExtraOrderid. A missing order_id throws IllegalStateException at
        // this point.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("预约成功");

        //show loading
        showLoading(true);
        // The reply comes back later through callback with what equal to RequestAdapter.ORDER, and
        // the loading state stays on until then.
        getRequestAdapter().order(mExtraOrderid);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // order details loaded
            case RequestAdapter.ORDER:
                showLoading(false);
                OrderResult resultOrder = (OrderResult) msg.obj;
                if (null != resultOrder) {
                    // A ret of 0 means success, and any other value shows the server's message. A
                    // successful reply whose order is null leaves the screen unfilled.
                    if (0 == resultOrder.getRet()) {
                        mOrder = resultOrder.getData().getOrder();
                        if (null != mOrder) {
                            initView();
                        }
                    } else {
                        Hint.showTipsShort(mContext, resultOrder.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
            // order cancel answered
            case RequestAdapter.ORDER_CANCEL:
                showLoading(false);
                ComResult resultOrderCancel = (ComResult) msg.obj;
                if (null != resultOrderCancel) {
                    // On success the activity closes; on failure it stays open so the user can try
                    // again.
                    if (0 == resultOrderCancel.getRet()) {
                        Hint.showTipsShort(mContext, "取消订单成功");
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, resultOrderCancel.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
        }
    }

    @OnClick(R.id.tv_order_manage)
    void onOrderManage() {
        mIntent = new Intent(mContext, UserOrderActivity.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.tv_order_cancel)
    void onOrderCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定要取消订单？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(true);
                // Uses the injected order ID again; the ORDER_CANCEL branch of callback handles
                // the answer.
                getRequestAdapter().ordercancel(mExtraOrderid);
            }
        });
        // A null listener only dismisses the dialog, and no request is sent.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @OnClick({R.id.layout_order_fee, R.id.layout_order_save})
    void onLayoutOrder(View v) {
        switch (v.getId()) {
            case R.id.layout_order_fee:
                // Only GONE counts as hidden. A detail section in any other state, INVISIBLE
                // included, is set to GONE, so clicks alternate between shown and gone.
                if (mLayoutOrderFeeDetail.getVisibility() == View.GONE) {
                    mLayoutOrderFeeDetail.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOrderFeeDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_order_save:
                if (mLayoutOrderSaveDetail.getVisibility() == View.GONE) {
                    mLayoutOrderSaveDetail.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOrderSaveDetail.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initView() {
        // The tag text is replaced only when the converted text is non-empty; otherwise the
        // layout's own text stays.
        String textPower = ConvertUtil.getText(App.get().getSharedUtil().getTextInfo().getInstrunction2());
        if (!TextUtils.isEmpty(textPower)) {
            mTvTag.setText(textPower);
        }
        mTvOrderNum.setText("订单号：" + mOrder.getOrderNO());
        mTvUserName.setText("顾客：" + mOrder.getUserName());
        mTvUserGender.setText("性别：" + mOrder.getSex());
        mTvUserPhone.setText("手机：" + mOrder.getUserPhone());
        String strItems = "";
        // Item names are joined with commas and no leading separator, so items A and B give "A,B".
        // An empty item list leaves only the label.
        for (int i = 0; i < mOrder.getItem().size(); i++) {
            if (i == 0) {
                strItems = mOrder.getItem().get(i).getName();
            } else {
                strItems += "," + mOrder.getItem().get(i).getName();
            }
        }
        mTvOrderItem.setText("预约项目：" + strItems);
        int fee = ConvertUtil.getIntByString(mOrder.getBillAmount()).intValue();
        // Integer division by 100 truncates, so 250 points become 2.
        int point = ConvertUtil.getIntByString(mOrder.getPoints()).intValue() / 100;
        int red = ConvertUtil.getIntByString(mOrder.getRedPager()).intValue();
        int coupon = ConvertUtil.getIntByString(mOrder.getCouponAmount()).intValue();
        int save = point + red + coupon;
        // Example: fee 100, points 300 (giving 3), red 5 and coupon 10 give save 18 and feeReal
        // 82.
        int feeReal = fee - save;
        //hide all order layout
        for (int i = 0; i < 5; i++) {
            mLayoutOrders.get(i).setVisibility(View.GONE);
        }
        mLayoutOrderFeeDetail.setVisibility(View.GONE);
        mLayoutOrderSaveDetail.setVisibility(View.GONE);
        //show actual order layout
        for (int i = 0; i < Math.min(mOrder.getDiscountCards().size(), 5); i++) {
            // A card whose name equals this literal sets the main fee line instead of a row and
            // leaves its own slot i hidden. Later cards keep their own indices and do not shift
            // up.
            if (mOrder.getDiscountCards().get(i).getName().equals("该美啦卡")) {
                // Example: fee 100 with discount "8.5" gives 100 * 8.5 / 10 = 85, cast to int and
                // shown as "85元". A discount that is not a number makes Float.valueOf throw
                // NumberFormatException.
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
        // Shown without the currency suffix that the other amounts carry.
        mTvOrderFeeReal.setText(String.valueOf(feeReal));
        // An empty or null deposit leaves the deposit view's existing text.
        if (!TextUtils.isEmpty(mOrder.getDeposit())) {
            mTvOrderDeposit.setText(mOrder.getDeposit());
        }
        // A tab character separates the date and the time.
        mTvOrderTime.setText(mOrder.getDate() + "\t" + mOrder.getTime());
        mTvBarberName.setText(mOrder.getBarberName());
        mTvShopName.setText(mOrder.getShopName());
        mTvShopAddress.setText(mOrder.getAddress());
        mTvShopPhone.setText(mOrder.getShopPhone());
    }
}
