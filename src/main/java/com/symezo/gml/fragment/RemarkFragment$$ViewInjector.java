/*
 * Binds RemarkFragment's shop and barber pull-to-refresh lists and attaches a click listener to
 * each of the shop and barber toggle views, both forwarding to onClicks. The toggles are not kept
 * as fields, so reset clears only the two lists.
 */
package com.symezo.gml.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RemarkFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RemarkFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_shop, "field 'mLvShop'");
    target.mLvShop = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.lv_barber, "field 'mLvBarber'");
    target.mLvBarber = (PullToRefreshListView) view;
    // Both toggles share the one onClicks method, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.rb_shop, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_barber, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  public static void reset(RemarkFragment target) {
    target.mLvShop = null;
    target.mLvBarber = null;
  }
}
