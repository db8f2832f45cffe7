/*
 * Binds PictureViewActivity's ViewPager by id, failing when the view is missing; reset nulls it
 * again.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class PictureViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.PictureViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    // The cast requires the layout's view to be a support-library ViewPager.
    target.mViewPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(com.symezo.gml.activity.PictureViewActivity target) {
    target.mViewPager = null;
  }
}
