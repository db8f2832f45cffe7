/*
 * Loads one service item using the ID passed in the intent, and fills the icon, texts and price
 * list from the reply. onCreate injects the views and the extra, attaches the price adapter to
 * mList, and then sends the request. callback receives the ItemResult and passes it to setView.
 * The adapter keeps mList itself, so setView refills that list in place.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;
import com.symezo.gml.adapter.Price2Adapter;
import com.symezo.gml.bean.ItemResult;
import com.symezo.gml.bean.entity.Price;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;
import com.symezo.gml.widget.FitListView;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailActivity extends BaseActivity {
    public static final String EXTRA_ITEM_ID = "item_id";

    @InjectExtra(EXTRA_ITEM_ID) String mExtraItemId;
    @InjectView(R.id.iv_icon) ImageView mIvIcon;	//服务图标
    @InjectView(R.id.tv_chief) TextView mTvChief;	//服务简介
    @InjectView(R.id.tv_products) TextView mTvProducts;	//用到产品
    @InjectView(R.id.tv_item_type) TextView mTvItemType;	//服务类型
    @InjectView(R.id.lv_price) FitListView mLvPrice;	//价格列表

    private List<Price> mList = new ArrayList<Price>();
    private Price2Adapter mAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        ButterKnife.inject(this);
        // Must run before refreshData, which sends mExtraItemId in the request.
        Dart.inject(this);
        setTitle("服务详情");

        // The adapter has to exist before the request, because setView calls notifyDataSetChanged
        // on it.
        initListView();
        refreshData();
    }

    /**
     * A null result only hides the loading indicator. A non-zero ret shows the server's message
     * and leaves the views unchanged.
     */
    @Override public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.ITEM:
                showLoading(false);
                ItemResult itemResult = (ItemResult) msg.obj;
                if (itemResult != null) {
                    if (itemResult.getRet() == 0) {
                        setView(itemResult);
                    } else {
                        Hint.showTipsShort(mContext, itemResult.getMsg());
                    }
                }
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        getRequestAdapter().item(mExtraItemId);
    }

    private void initListView() {
        mAdapter = new Price2Adapter(mContext, mList);
        mLvPrice.setAdapter(mAdapter);
    }

    private void setView(ItemResult itemResult) {
        // Only the first picture is shown as the icon. With no pictures, the icon is left as it
        // was.
        if (itemResult.getData().getItem().getPictures() != null
                && itemResult.getData().getItem().getPictures().size() > 0) {
            PicassoUtil.display(mContext,
                    itemResult.getData().getItem().getPictures().get(0).getPictureURL(), mIvIcon);
        }
        mTvTitle.setText(itemResult.getData().getItem().getName());
        mTvChief.setText(itemResult.getData().getItem().getChief());
        // The products and item type lines are shown after fixed Chinese labels.
        mTvProducts.setText("用到产品：" + itemResult.getData().getItem().getProducts());
        mTvItemType.setText("类        型：" + itemResult.getData().getItem().getItemTypes());
        // Clearing and refilling the same list keeps the adapter's reference valid, and a repeated
        // reply replaces the prices instead of adding to them.
        mList.clear();
        mList.addAll(itemResult.getData().getItem().getPrices());
        mAdapter.notifyDataSetChanged();
    }
}
