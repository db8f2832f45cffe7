/*
 * Binds the feedback text box to mEtContent and sends clicks on the submit button to onBtnSubmit;
 * reset clears only the text box reference.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.symezo.gml.R;

// Generated code from Butter Knife. Do not modify!
public class WrongActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WrongActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) view;
    // The submit button is looked up only to attach the listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onBtnSubmit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtnSubmit(
          );
        }
      });
  }

  public static void reset(WrongActivity target) {
    target.mEtContent = null;
  }
}
