/*
 * Binds the required view with id listview from source to the activity's mListView as a
 * PullToRefreshListView, and reset sets that field back to null.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.MessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(com.symezo.gml.activity.MessageActivity target) {
    target.mListView = null;
  }
}
