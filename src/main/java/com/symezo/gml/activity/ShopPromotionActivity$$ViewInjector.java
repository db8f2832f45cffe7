/*
 * Binds the pull-to-refresh list view to mListView during inject and clears that reference again
 * in reset.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class ShopPromotionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopPromotionActivity target, Object source) {
    View view;
    // The layout must contain this id, because the lookup is required rather than optional.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(ShopPromotionActivity target) {
    target.mListView = null;
  }
}
