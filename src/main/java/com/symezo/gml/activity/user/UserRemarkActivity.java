/*
 * Hosts a RemarkFragment that fills the layout_container view, setting the title before adding the
 * fragment. It uses replace, so any fragment already in the container is swapped out.
 * commitAllowingStateLoss lets the commit go through even if state has already been saved.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.fragment.RemarkFragment;

/**
 * 我的点评
 */
public class UserRemarkActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        ButterKnife.inject(this);
        setTitle("点评列表");

        setContentView(R.layout.layout_container);
        RemarkFragment fragment = new RemarkFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, fragment);
        transaction.commitAllowingStateLoss();
    }
}
