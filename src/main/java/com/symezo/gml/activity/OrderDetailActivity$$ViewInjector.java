/*
 * Binds OrderDetailActivity's layout views to its fields, routes their clicks, and undoes the
 * field binding. inject looks up each id through the finder in source, casts the view to the
 * field's type and stores it. For the eight clickable ids it also attaches a listener that
 * forwards to target.onClick(View), which then dispatches on the view id. Three nine-element lists
 * are built in o1..o9 order, so one index names the same card's layout, tag and fee in all three
 * lists. reset clears every field that inject set but leaves the listeners on the views.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class OrderDetailActivity$$ViewInjector {
    /**
     * source must already hold the inflated layout, which is why the activity calls this after
     * setContentView. Each findRequiredView throws when its id is absent, and the quoted
     * description goes into that error, so a missing view stops injection there with the earlier
     * fields already set. A view of another type fails at the cast with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'mTvOrderCancel'");
        target.mTvOrderCancel = (TextView) view;
        // The same required lookup and cast repeats for each field. A field added to the activity
        // needs a matching pair here and a null assignment in reset.
        view = finder.findRequiredView(source, R.id.tv_order_num_old, "field 'mTvOrderNumOld'");
        target.mTvOrderNumOld = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = (TextView) view;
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
        // This panel is both stored and clickable. Its listener only forwards the click, so the
        // show/hide logic for the fee detail lives in the activity's onClick.
        view = finder.findRequiredView(source, R.id.layout_order_fee, "field 'mLayoutOrderFee' and method 'onClick'");
        target.mLayoutOrderFee = (LinearLayout) view;
        // target is final so the anonymous listener can capture it. Each listener keeps a
        // reference to the activity for as long as the view holds the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_fee, "field 'mTvOrderFee'");
        target.mTvOrderFee = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_order_fee_detail, "field 'mLayoutOrderFeeDetail'");
        target.mLayoutOrderFeeDetail = (LinearLayout) view;
        // Same pattern as the fee panel: through the shared onClick, the stored save panel toggles
        // mLayoutOrderSaveDetail.
        view = finder.findRequiredView(source, R.id.layout_order_save, "field 'mLayoutOrderSave' and method 'onClick'");
        target.mLayoutOrderSave = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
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
        // The remark and share texts are clickable as well. The activity's onClick decides per id
        // what happens and ignores both until an order has loaded.
        view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'mTvOrderRemark' and method 'onClick'");
        target.mTvOrderRemark = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_share, "field 'mTvOrderShare' and method 'onClick'");
        target.mTvOrderShare = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // Inject listeners
        finder.findRequiredView(source, R.id.layout_shop, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // These four layouts get a listener but no field, so reset has nothing to clear for them.
        // Their cases in onClick read mOrder and are skipped while it is null.
        finder.findRequiredView(source, R.id.layout_barber, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        finder.findRequiredView(source, R.id.layout_address, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        finder.findRequiredView(source, R.id.layout_phone, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Arguments are listed o1..o9, so indexes 0..8 map to those ids. Every lookup is required,
        // so the list always has nine entries, and the activity indexes it with a fixed bound of
        // nine.
        target.mLayoutOrders = ButterKnife.Finder.listOf(
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o1, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o2, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o3, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o4, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o5, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o6, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o7, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o8, "mLayoutOrders"),
                (LinearLayout) finder.findRequiredView(source, R.id.layout_order_o9, "mLayoutOrders"));
        // Tag texts share the card index: mTvOrderTags.get(i) pairs with mLayoutOrders.get(i) and
        // gets text only when that card is shown.
        target.mTvOrderTags = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o1, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o2, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o3, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o4, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o5, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o6, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o7, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o8, "mTvOrderTags"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_tag_o9, "mTvOrderTags"));
        // Fee texts pair by the same index; the activity writes card i's discounted price here.
        target.mTvOrderFees = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o1, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o2, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o3, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o4, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o5, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o6, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o7, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o8, "mTvOrderFees"),
                (TextView) finder.findRequiredView(source, R.id.tv_order_fee_o9, "mTvOrderFees"));
    }

    /**
     * Sets every view field from inject to null so the activity no longer references its views.
     * Listeners attached by inject stay on the views. mExtraOrderid is untouched because the extra
     * injector sets it.
     */
    public static void reset(OrderDetailActivity target) {
        target.mTvOrderCancel = null;
        target.mTvOrderNumOld = null;
        target.mTvTag = null;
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
        target.mTvOrderRemark = null;
        target.mTvOrderShare = null;
        // The lists are dropped as whole objects rather than emptied, so indexing them after reset
        // throws NullPointerException.
        target.mLayoutOrders = null;
        target.mTvOrderTags = null;
        target.mTvOrderFees = null;
    }
}
