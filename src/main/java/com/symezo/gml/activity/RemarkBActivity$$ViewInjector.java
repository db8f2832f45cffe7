/*
 * Binds the single ListView of RemarkBActivity: inject looks up R.id.listview as a required view
 * and stores it, and reset clears the field again.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class RemarkBActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RemarkBActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
  }

  public static void reset(RemarkBActivity target) {
    target.mListView = null;
  }
}
