/*
 * Binds the name field and makes the save button call onBtnSave; findRequiredView throws if either
 * id is missing from the layout already set on source.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserCenterNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserCenterNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
    target.mEtUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnSave'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onBtnSave();
        }
      });
  }

  public static void reset(UserCenterNameActivity target) {
    // Only the field is cleared; the save listener keeps its own reference to the target.
    target.mEtUserName = null;
  }
}
