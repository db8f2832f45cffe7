/*
 * Binds the image viewer's pager and three labels into the activity's fields, and makes a tap on
 * the barber label call the activity's onTvShowBarber. Each lookup is required, so a layout
 * without one of these IDs fails at injection, and the quoted field name identifies which view was
 * missing.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class ImageViewerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.ImageViewerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_barber, "field 'mTvShowBarber' and method 'onTvShowBarber'");
    target.mTvShowBarber = (android.widget.TextView) view;
    // The listener holds the final target, so every tap goes to this same activity instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTvShowBarber();
        }
      });
  }

  /**
   * Clears only the four fields; the click listener set in inject stays on the view.
   */
  public static void reset(com.symezo.gml.activity.ImageViewerActivity target) {
    target.mPager = null;
    target.mTvTag = null;
    target.mTvDescribe = null;
    target.mTvShowBarber = null;
  }
}
