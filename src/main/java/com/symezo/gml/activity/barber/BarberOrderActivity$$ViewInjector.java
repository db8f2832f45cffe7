/*
 * Binds the order screen's pull-to-refresh list to BarberOrderActivity.mListView, found by
 * findRequiredView under R.id.listview, and reset sets that field back to null.
 */
package com.symezo.gml.activity.barber;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BarberOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BarberOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(BarberOrderActivity target) {
    target.mListView = null;
  }
}
