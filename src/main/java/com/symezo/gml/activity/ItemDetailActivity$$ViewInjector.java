/*
 * Looks up the item detail layout's icon, three text views and price list, and stores them in the
 * activity's fields; reset nulls the same five fields. Every lookup is required, so a missing ID
 * fails at injection with the quoted field name in the message.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class ItemDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.ItemDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_chief, "field 'mTvChief'");
    target.mTvChief = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_products, "field 'mTvProducts'");
    target.mTvProducts = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_type, "field 'mTvItemType'");
    target.mTvItemType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_price, "field 'mLvPrice'");
    // The lv_price view must be a FitListView in the layout, or this cast throws.
    target.mLvPrice = (com.symezo.gml.widget.FitListView) view;
  }

  public static void reset(com.symezo.gml.activity.ItemDetailActivity target) {
    target.mIvIcon = null;
    target.mTvChief = null;
    target.mTvProducts = null;
    target.mTvItemType = null;
    target.mLvPrice = null;
  }
}
