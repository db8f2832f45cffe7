/*
 * Looks up the five widgets of a price row by id, casts each to the holder field's declared type
 * and assigns it, and reset sets those fields back to null. Every lookup is required, so the row
 * must contain all five ids. A missing view fails with the field's name in the description.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class PriceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.adapter.PriceAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_tri, "field 'mIvTri'");
    target.mIvTri = (ImageView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns.
   */
  public static void reset(com.symezo.gml.adapter.PriceAdapter.ViewHolder target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mIvStatus = null;
    target.mIvTri = null;
  }
}
