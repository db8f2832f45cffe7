/*
 * Binds MemberActivity's list: inject looks up R.id.listview as a required view and stores it in
 * mListView, and reset clears that field again.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MemberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.MemberActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(com.symezo.gml.activity.MemberActivity target) {
    target.mListView = null;
  }
}
