/*
 * Titles the screen "订单列表" and fills its container layout with a new OrderFragment.
 * commitAllowingStateLoss lets the commit go through even after the activity's state has been
 * saved.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.fragment.OrderFragment;

public class UserOrderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        ButterKnife.inject(this);

        setTitle("订单列表");

        setContentView(R.layout.layout_container);
        OrderFragment fragment = new OrderFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already held by layout_container before adding this one.
        ft.replace(R.id.layout_container, fragment);
        ft.commitAllowingStateLoss();
    }
}
