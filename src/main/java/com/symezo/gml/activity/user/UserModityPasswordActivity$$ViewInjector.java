/*
 * Binds the three password fields of the change-password layout and routes the submit button's
 * click to UserModityPasswordActivity.onClick. It must run after the layout is set.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserModityPasswordActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.symezo.gml.activity.user.UserModityPasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_password_old, "field 'mEtPasswordOld'");
        target.mEtPasswordOld = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_password_new, "field 'mEtPasswordNew'");
        target.mEtPasswordNew = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_password_new_again, "field 'mEtPasswordNewAgain'");
        target.mEtPasswordNewAgain = (EditText) view;
        // The submit button is only looked up to attach its listener and is never stored in a
        // field, which is why reset clears just the three text fields.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                target.onClick();
            }
        });
    }

    public static void reset(com.symezo.gml.activity.user.UserModityPasswordActivity target) {
        target.mEtPasswordOld = null;
        target.mEtPasswordNew = null;
        target.mEtPasswordNewAgain = null;
    }
}
