/*
 * Binds each view field of OrderSuccessActivity to its view in the layout by resource ID, attaches
 * the activity's click handlers, and clears those fields again on reset. inject looks up every
 * view through the ButterKnife finder from the given source, casts it to the declared field type
 * and assigns it. Four of the views also get an anonymous click listener that calls back into the
 * activity. The three five-element lists are filled in slot order o1 to o5, so index i of each
 * list refers to the same row. inject must run after the activity's content view is set, since
 * every lookup is required.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class OrderSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderSuccessActivity target, Object source) {
    View view;
    // Each findRequiredView call throws, with the description string in its message, if the ID is
    // not found in source. A layout missing any one of these views therefore stops injection
    // partway and leaves the later fields null.
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_gender, "field 'mTvUserGender'");
    target.mTvUserGender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_item, "field 'mTvOrderItem'");
    target.mTvOrderItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_order_fee, "field 'mLayoutOrderFee' and method 'onLayoutOrder'");
    target.mLayoutOrderFee = (LinearLayout) view;
    // The fee row and the savings row both route to onLayoutOrder and pass the clicked view, which
    // the activity tells apart by its ID.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onLayoutOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_fee, "field 'mTvOrderFee'");
    target.mTvOrderFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_order_fee_detail, "field 'mLayoutOrderFeeDetail'");
    target.mLayoutOrderFeeDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_order_save, "field 'mLayoutOrderSave' and method 'onLayoutOrder'");
    target.mLayoutOrderSave = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onLayoutOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_save, "field 'mTvOrderSave'");
    target.mTvOrderSave = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_order_save_detail, "field 'mLayoutOrderSaveDetail'");
    target.mLayoutOrderSaveDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_point, "field 'mTvOrderPoint'");
    target.mTvOrderPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_red, "field 'mTvOrderRed'");
    target.mTvOrderRed = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_coupon, "field 'mTvOrderCoupon'");
    target.mTvOrderCoupon = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_fee_real, "field 'mTvOrderFeeReal'");
    target.mTvOrderFeeReal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_deposit, "field 'mTvOrderDeposit'");
    target.mTvOrderDeposit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_barber_name, "field 'mTvBarberName'");
    target.mTvBarberName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
    target.mTvShopAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone'");
    target.mTvShopPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_manage, "field 'mTvOrderManage' and method 'onOrderManage'");
    target.mTvOrderManage = (TextView) view;
    // onOrderManage and onOrderCancel take no arguments, so these listeners drop the clicked view.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onOrderManage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'mTvOrderCancel' and method 'onOrderCancel'");
    target.mTvOrderCancel = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onOrderCancel();
      }
    });
    // Slots o1 to o5 are passed in order, giving a list of exactly five layouts. initView indexes
    // this list with 0 to 4 and relies on that size.
    target.mLayoutOrders = ButterKnife.Finder.<LinearLayout>listOf(
        (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o1, "mLayoutOrders"), 
        (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o2, "mLayoutOrders"), 
        (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o3, "mLayoutOrders"), 
        (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o4, "mLayoutOrders"), 
        (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o5, "mLayoutOrders")
    );
    // Same slot order as mLayoutOrders, so tag i labels the row at index i of that list.
    target.mTvOrderTags = ButterKnife.Finder.<TextView>listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o1, "mTvOrderTags"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o2, "mTvOrderTags"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o3, "mTvOrderTags"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o4, "mTvOrderTags"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o5, "mTvOrderTags")
    );
    // Fee i is the price text for row i, the same row as in the tag and layout lists.
    target.mTvOrderFees = ButterKnife.Finder.<TextView>listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o1, "mTvOrderFees"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o2, "mTvOrderFees"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o3, "mTvOrderFees"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o4, "mTvOrderFees"), 
        (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o5, "mTvOrderFees")
    );
  }

  /**
   * Nulls every view field that inject set. The click listeners stay on the views, and
   * mExtraOrderid is left as is because Dart sets it, not this class.
   */
  public static void reset(OrderSuccessActivity target) {
    target.mTvOrderNum = null;
    target.mTvUserName = null;
    target.mTvUserGender = null;
    target.mTvUserPhone = null;
    target.mTvOrderItem = null;
    target.mLayoutOrderFee = null;
    target.mTvOrderFee = null;
    target.mLayoutOrderFeeDetail = null;
    target.mLayoutOrderSave = null;
    target.mTvOrderSave = null;
    target.mLayoutOrderSaveDetail = null;
    target.mTvOrderPoint = null;
    target.mTvOrderRed = null;
    target.mTvOrderCoupon = null;
    target.mTvOrderFeeReal = null;
    target.mTvOrderDeposit = null;
    target.mTvOrderTime = null;
    target.mTvBarberName = null;
    target.mTvShopName = null;
    target.mTvShopAddress = null;
    target.mTvShopPhone = null;
    target.mTvTag = null;
    target.mTvOrderManage = null;
    target.mTvOrderCancel = null;
    target.mLayoutOrders = null;
    target.mTvOrderTags = null;
    target.mTvOrderFees = null;
  }
}
