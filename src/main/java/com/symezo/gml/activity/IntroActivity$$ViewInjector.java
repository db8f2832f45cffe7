/*
 * Binds the intro layout's required pager view into IntroActivity.mPager, and reset clears that
 * field again.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class IntroActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.IntroActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(com.symezo.gml.activity.IntroActivity target) {
    target.mPager = null;
  }
}
