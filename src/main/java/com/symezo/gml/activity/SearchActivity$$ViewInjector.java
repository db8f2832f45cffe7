/*
 * Binds the search screen's views onto a SearchActivity. inject looks up the key field and the
 * pull-to-refresh list by id and stores them in the target's fields, then routes the search
 * button's clicks to onClicks. reset nulls those two fields again.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_key, "field 'mEtKey'");
    target.mEtKey = (EditText) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    // The search button is looked up only to attach a listener, so no field holds it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onClicks();
        }
      });
  }

  public static void reset(com.symezo.gml.activity.SearchActivity target) {
    target.mEtKey = null;
    target.mListView = null;
  }
}
