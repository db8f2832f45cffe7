/*
 * Shows the help screen: inflates activity_user_help and sets the title, with no requests,
 * bindings or callbacks.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;

public class UserHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);

        setTitle("帮助中心");

    }
}
