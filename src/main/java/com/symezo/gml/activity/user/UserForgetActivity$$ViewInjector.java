/*
 * Binds the phone, password and code fields and the two buttons of the reset-password screen,
 * sending clicks on the code button to onGetCode and on the submit button to onSubmit. Both
 * buttons are also kept as fields, since the activity's countdown relabels and disables the code
 * button.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserForgetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserForgetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    // The same view is stored and given the listener, so mBtnCode is the button whose clicks start
    // the countdown.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onGetCode'");
    target.mBtnCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmit'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onSubmit();
        }
      });
  }

  /**
   * Clearing the fields leaves the listeners in place.
   */
  public static void reset(UserForgetActivity target) {
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mBtnSubmit = null;
  }
}
