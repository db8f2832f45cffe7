/*
 * Inflates the shop remark layout and does nothing more; it binds no views and sends no requests.
 */
package com.symezo.gml.activity;

import android.os.Bundle;

import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopRemarkAdapter;

/**
 * 店铺评论
 */
public class ShopRemarkActivity extends BaseActivity {

    private ShopRemarkAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_remark);
    }
}
