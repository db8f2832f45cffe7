/*
 * Binds PictureListActivity's tab layout, two radio buttons and grid view from the source by id.
 * Each lookup goes through findRequiredView, which fails when the id is missing, and reset nulls
 * the same four fields.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class PictureListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.PictureListActivity target, Object source) {
    View view;
    // The description string names the field in the error raised when this view is missing.
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'mLayoutTab'");
    target.mLayoutTab = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_1, "field 'mRb1'");
    target.mRb1 = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_2, "field 'mRb2'");
    target.mRb2 = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
    target.mGridView = (android.widget.GridView) view;
  }

  public static void reset(com.symezo.gml.activity.PictureListActivity target) {
    target.mLayoutTab = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mGridView = null;
  }
}
