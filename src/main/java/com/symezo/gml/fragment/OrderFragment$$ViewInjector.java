/*
 * Binds the order layout's pull-to-refresh list into OrderFragment's mListView and clears it in
 * reset. The cast assumes that the view with this id is a PullToRefreshListView.
 */
package com.symezo.gml.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(OrderFragment target) {
    target.mListView = null;
  }
}
