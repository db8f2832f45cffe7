/*
 * Binds the R.id.listview view of UserRebateListActivity to mListView on inject, and sets it back
 * to null on reset so the activity holds no view reference after unbinding.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserRebateListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserRebateListActivity target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so the layout must define listview.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(UserRebateListActivity target) {
    target.mListView = null;
  }
}
