/*
 * Binds the picture grid to mGvPicture and wires the two tab buttons so that a click calls
 * onBtnHair or onBtnEnvi on the activity; reset clears only the grid reference.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

// Generated code from Butter Knife. Do not modify!
public class ShopPictureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopPictureActivity target, Object source) {
    View view;
    // All three lookups are required, so the layout must contain the grid and both button ids.
    view = finder.findRequiredView(source, R.id.gv_picture, "field 'mGvPicture'");
    target.mGvPicture = (GridView) view;
    view = finder.findRequiredView(source, R.id.btn_hair, "method 'onBtnHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtnHair(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_envi, "method 'onBtnEnvi'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtnEnvi(
          );
        }
      });
  }

  /**
   * Only the grid field is cleared; the click listeners stay attached to their views.
   */
  public static void reset(ShopPictureActivity target) {
    target.mGvPicture = null;
  }
}
