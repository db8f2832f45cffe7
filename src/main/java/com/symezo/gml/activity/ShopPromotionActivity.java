/*
 * Lists a shop's promotions. onCreate injects the view and the shop id extra, then requests the
 * promotion list. callback copies a successful result into mList and attaches a fresh adapter to
 * the list view. Pull-to-refresh is turned off, and an empty-state view is shown when the list has
 * no items.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopPromotionAdapter;
import com.symezo.gml.bean.PromotionlistResult;
import com.symezo.gml.bean.entity.Promotions;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ShopPromotionActivity extends BaseActivity {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    /**
     * Cleared and refilled on each successful response, then handed to a new adapter.
     */
    private List<Promotions> mList = new ArrayList<Promotions>();
    private ShopPromotionAdapter mAdapter;

    @InjectExtra(EXTRA_SHOP_ID)
    String mExtraShopId;
    public static final String EXTRA_SHOP_ID = "extra_shop_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_activities);
        ButterKnife.inject(this);
        // Dart must run before refreshData, which sends mExtraShopId.
        Dart.inject(this);
        setTitle("优惠活动");
        refreshData();
    }

    private void refreshData() {
        // The loading indicator stays on until callback receives PROMOTION_LIST.
        showLoading(true);
        getRequestAdapter().promotionlist(mExtraShopId);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.PROMOTION_LIST:
                showLoading(false);
                PromotionlistResult promotionlistResult = (PromotionlistResult) msg.obj;
                if (promotionlistResult != null) {
                    if (promotionlistResult.getRet() == 0) {
                        mList.clear();
                        mList.addAll(promotionlistResult.getData().getPromotions());

                        // A new adapter is built for each successful response instead of notifying
                        // the old one.
                        mAdapter = new ShopPromotionAdapter(mContext, mList);
                        // Pull gestures are disabled, so the list loads only when the activity is
                        // created.
                        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null));
                        mListView.setAdapter(mAdapter);
                    } else {
                        Hint.showTipsShort(mContext, promotionlistResult.getMsg());
                    }
                }
                break;
        }
    }
}
