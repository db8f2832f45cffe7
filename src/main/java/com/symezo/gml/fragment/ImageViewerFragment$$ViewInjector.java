/*
 * Binds ImageViewerFragment's photo ImageView from its source by id, and reset clears that field;
 * a missing view makes inject fail.
 */
package com.symezo.gml.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

// Generated code from Butter Knife. Do not modify!
public class ImageViewerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ImageViewerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photoview, "field 'mIvPhotoview'");
    target.mIvPhotoview = (ImageView) view;
  }

  public static void reset(ImageViewerFragment target) {
    target.mIvPhotoview = null;
  }
}
