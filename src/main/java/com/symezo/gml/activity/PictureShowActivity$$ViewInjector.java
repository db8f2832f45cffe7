/*
 * Binds PictureShowActivity's image view and three text views by id, and routes clicks on the
 * show-barber text to onTvShowBarber. reset nulls the four view fields.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class PictureShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.PictureShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'mImageView'");
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = (android.widget.TextView) view;
    // The description names both the field and the click method, so a missing view error mentions
    // both.
    view = finder.findRequiredView(source, R.id.tv_show_barber, "field 'mTvShowBarber' and method 'onTvShowBarber'");
    target.mTvShowBarber = (android.widget.TextView) view;
    // target is final so the anonymous listener can call it. reset clears only the fields, so the
    // listener stays attached to the view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onTvShowBarber();
        }
      });
  }

  public static void reset(com.symezo.gml.activity.PictureShowActivity target) {
    target.mImageView = null;
    target.mTvTag = null;
    target.mTvDescribe = null;
    target.mTvShowBarber = null;
  }
}
