/*
 * Looks up each of ShopListActivity's views by ID in the given source, stores them in its fields
 * and attaches click listeners that forward to its handlers, while reset nulls the same fields.
 * inject must run before the activity touches any of these fields.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ShopListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopListActivity target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the ID is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.lv_shop, "field 'mLvShop'");
    target.mLvShop = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.layout_hint_black, "field 'mLayoutHintBlack'");
    target.mLayoutHintBlack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_filter, "field 'mLayoutFilter' and method 'onLayoutFilter'");
    target.mLayoutFilter = (LinearLayout) view;
    // Tapping anywhere on the filter overlay calls onLayoutFilter, which hides the panel.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onLayoutFilter();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_filter_1, "field 'mLvFilter1'");
    target.mLvFilter1 = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_filter_2, "field 'mLvFilter2'");
    target.mLvFilter2 = (ListView) view;
    // All three radio buttons share onRb and pass the clicked view, so the handler tells them
    // apart by its ID.
    view = finder.findRequiredView(source, R.id.rb_near, "method 'onRb'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onRb(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair, "method 'onRb'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onRb(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_auto, "method 'onRb'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onRb(p0);
        }
      });
    // The same three views are collected in the order near, hair, auto, and the activity relies on
    // this order when it writes labels to index 0 and index 2.
    target.mRbFilters = ButterKnife.Finder.listOf(
      (RadioButton) finder.findRequiredView(source, R.id.rb_near, "mRbFilters"),
      (RadioButton) finder.findRequiredView(source, R.id.rb_hair, "mRbFilters"),
      (RadioButton) finder.findRequiredView(source, R.id.rb_auto, "mRbFilters")
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(ShopListActivity target) {
    target.mLvShop = null;
    target.mLayoutHintBlack = null;
    target.mLayoutFilter = null;
    target.mLvFilter1 = null;
    target.mLvFilter2 = null;
    target.mRbFilters = null;
  }
}
