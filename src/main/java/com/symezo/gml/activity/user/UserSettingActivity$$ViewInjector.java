/*
 * Wires click listeners on five settings rows: about, update, feedback, clear and help. Each
 * forwards the clicked view to UserSettingActivity.onLayout, which switches on its id. No fields
 * are bound, so reset has nothing to clear.
 */
package com.symezo.gml.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSettingActivity target, Object source) {
    View view;
    // The description names only the method because no field holds this view; a missing id throws,
    // so the listener is never silently skipped.
    view = finder.findRequiredView(source, R.id.layout_about, "method 'onLayout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passing p0 lets one handler serve all five rows.
          target.onLayout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_update, "method 'onLayout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLayout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'onLayout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLayout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_clear, "method 'onLayout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLayout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_help, "method 'onLayout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onLayout(p0);
        }
      });
  }

  /**
   * Left empty because inject assigns no fields on the target.
   */
  public static void reset(UserSettingActivity target) {
  }
}
