/*
 * Binds ten views of the registration screen to UserRegisterActivity fields and wires click
 * listeners that forward to its handlers. Both radio buttons go to onRbs with the clicked view,
 * the code button to onGetCode, the register button to onRegister and the protocol text to
 * onProtocol. reset nulls every bound field. The activity calls inject from onCreate through
 * ButterKnife.inject, right after setContentView, so every id below must exist in that layout.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserRegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserRegisterActivity target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing, so one absent view aborts the whole
    // binding and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.rb_consumer, "field 'mRbConsumer' and method 'onRbs'");
    target.mRbConsumer = (RadioButton) view;
    // The listener passes the clicked view on, so that onRbs can tell the two radio buttons apart
    // by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRbs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_barber, "field 'mRbBarber' and method 'onRbs'");
    target.mRbBarber = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRbs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onGetCode'");
    target.mBtnCode = (Button) view;
    // onGetCode takes no arguments, so the clicked view is dropped.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onGetCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onRegister'");
    target.mBtnRegister = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRegister();
        }
      });
    // No listener is set on mCbRead here; the activity registers its checked-change listener
    // itself in onCreate.
    view = finder.findRequiredView(source, R.id.cb_read, "field 'mCbRead'");
    target.mCbRead = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onProtocol'");
    target.mTvProtocol = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onProtocol();
        }
      });
  }

  /**
   * Only the fields are cleared; the activity must not touch these views until inject runs again.
   */
  public static void reset(UserRegisterActivity target) {
    target.mRbConsumer = null;
    target.mRbBarber = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mEtPassword = null;
    target.mEtInviteCode = null;
    target.mBtnRegister = null;
    target.mCbRead = null;
    target.mTvProtocol = null;
  }
}
