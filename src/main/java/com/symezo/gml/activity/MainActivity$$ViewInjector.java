/*
 * Binds MainActivity's views at runtime. inject looks up the pager and the four tab TextViews in
 * source through the finder, stores them in the target's package-visible fields, and routes clicks
 * on every tab to onClickTab. reset nulls those fields again.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.MainActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The trailing text
    // only names the field or method for that failure message.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (android.support.v4.view.ViewPager) view;
    // Each of the four tabs gets its own listener that passes the clicked view on, so onClickTab
    // can tell the tabs apart.
    view = finder.findRequiredView(source, R.id.tv_tab_home, "method 'onClickTab'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_remark, "method 'onClickTab'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_order, "method 'onClickTab'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_user, "method 'onClickTab'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickTab(p0);
        }
      });
    // The same four ids are looked up again to build the list. Its order (home, remark, order,
    // user) is what MainActivity's indexOf and page positions rely on.
    target.mTabTextViews = butterknife.ButterKnife.Finder.listOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab_home, "mTabTextViews"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab_remark, "mTabTextViews"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab_order, "mTabTextViews"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab_user, "mTabTextViews")
    );
  }

  /**
   * Drops only the references taken by inject; the click listeners stay attached to the views.
   */
  public static void reset(com.symezo.gml.activity.MainActivity target) {
    target.mViewPager = null;
    target.mTabTextViews = null;
  }
}
