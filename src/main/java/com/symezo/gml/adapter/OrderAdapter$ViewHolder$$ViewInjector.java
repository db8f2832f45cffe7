/*
 * Looks up each widget of an order row by its id through the finder, casts it to the holder
 * field's declared type and assigns it, and reset sets those same fields back to null. The lookups
 * are required, so the row passed as source must contain all eight ids; a view of another widget
 * class fails at its cast.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.symezo.gml.widget.VerticalTextView;

public class OrderAdapter$ViewHolder$$ViewInjector {
  /**
   * Each description string names the target field, so a missing view fails with an error that
   * points at the field it was meant for.
   */
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.adapter.OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderDate'");
    target.mTvOrderDate = (VerticalTextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_item, "field 'mTvOrderItem'");
    target.mTvOrderItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_barber_name, "field 'mTvBarberName'");
    target.mTvBarberName = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'mBtnPhone'");
    target.mBtnPhone = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_address, "field 'mBtnAddress'");
    target.mBtnAddress = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
  }

  /**
   * Nulls the eight fields that inject assigns, so the holder stops referencing the row's views.
   */
  public static void reset(com.symezo.gml.adapter.OrderAdapter.ViewHolder target) {
    target.mTvOrderDate = null;
    target.mTvShopName = null;
    target.mTvOrderTime = null;
    target.mTvOrderItem = null;
    target.mTvBarberName = null;
    target.mBtnPhone = null;
    target.mBtnAddress = null;
    target.mIvStatus = null;
  }
}
