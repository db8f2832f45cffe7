/*
 * Shows a searchable list of shops. Tapping the search button or pulling the list down calls
 * onClicks, which reads the typed key and asks the request adapter for shops near the stored
 * location and city. The reply arrives later in callback as SEARCH_SHOP, which stops the spinner
 * and the pull indicator. It then either replaces the list's adapter with the returned shops or
 * shows the server's message.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopAdapter;
import com.symezo.gml.bean.SearchshopResult;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @InjectView(R.id.et_key)
    EditText mEtKey;
    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    private ShopAdapter mAdapter;
    private List<Shop> mListShop;
    private String mParamKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView, since the views are looked up in the inflated layout; mEtKey
        // and mListView stay null until here and initListView needs them.
        ButterKnife.inject(this);
        setTitle("搜索");
        initListView();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what)
        {
            // search result
            case RequestAdapter.SEARCH_SHOP:
                // Hide the spinner and end the pull before checking the result, so a null result
                // or an error code still clears them.
                showLoading(false);
                mListView.onRefreshComplete();
                SearchshopResult result = (SearchshopResult) msg.obj;
                if (result!=null)
                {
                    // Only a ret of 0 is read as data; any other value shows the result's message
                    // as a short tip and leaves the current list untouched.
                    if (result.getRet()==0)
                    {
                        mListShop = result.getData().getShoplist();
                        // Each successful search builds a new adapter over the new list rather
                        // than updating the old one, and mListShop keeps that list for the click
                        // listener.
                        mAdapter = new ShopAdapter(mContext,mListShop);
                        mListView .setAdapter(mAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The position counts one row ahead of the shops, so tapping the
                                // first shop gives i = 1 and reads mListShop.get(0).
                                Router.openShopDetail(mContext,mListShop.get(i-1).getID(),mListShop.get(i-1).getAmount());
                            }
                        });
                    }else {
                        Hint.showTipsShort(mContext,result.getMsg());
                    }
                }
                break;


        }
    }



    @OnClick(R.id.tv_search)
    void onClicks()
    {
        mParamKey = mEtKey.getText().toString();
        showLoading(true);
        // Location and city are read from shared settings on each call. The page argument always
        // comes from PageUtil.pageReset(), so a pull-down repeats the search from the reset page.
        getRequestAdapter().searchshop(mParamKey, App.get().getSharedUtil().getLocLon(), App.get().getSharedUtil().getLocLat(), String.valueOf(PageUtil.pageReset()), App.get().getSharedUtil().getLocCityID(), "", "");
    }

    private void initListView() {
        // Shown whenever the list has no rows, including before the first search.
        mListView.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        // Only pulling from the top is enabled, so the empty pull-up handler below exists only to
        // complete OnRefreshListener2.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onClicks();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

}
