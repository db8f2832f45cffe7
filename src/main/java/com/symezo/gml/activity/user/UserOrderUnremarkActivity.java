/*
 * Lists the current user's completed orders page by page in a pull-to-refresh list; tapping one
 * opens the remark screen for its shop, barber and order. Pulling down reloads page 1, pulling up
 * asks for the next page, and onResume also reloads page 1. mPage is set before each request, and
 * callback uses it to decide whether to replace or append rows, stepping it back when a later page
 * is empty or fails.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.adapter.OrderAdapter;
import com.symezo.gml.bean.UserordersResult;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评价: the user's completed orders (state 3) that have no remark yet.
 */
public class UserOrderUnremarkActivity extends BaseActivity {

    /**
     * This order state is sent as the last argument of userorders.
     */
    private static final String STATE_COMPLETED = "3";

    private PullToRefreshListView mListView;
    private List<Order> mList = new ArrayList<Order>();
    private OrderAdapter mAdapter;
    /**
     * Page of the last request; pages start at 1.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_unremark);
        setTitle("待评价");

        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mListView.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        // BOTH enables the pull-down gesture for a refresh and the pull-up gesture for the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(mPage + 1);
            }
        });
        mAdapter = new OrderAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's header row
                Order order = mList.get(position - 1);
                Router.openRemark(mContext, "type_all", order.getShopID(), order.getBarberID(), order.getID());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded on every return, so an order just remarked leaves the list
        showLoading(true);
        loadPage(1);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_ORDERS:
                showLoading(false);
                // Ends the pull animation whatever the outcome.
                mListView.onRefreshComplete();
                UserordersResult result = (UserordersResult) msg.obj;
                if (result != null && result.getRet() == 0) {
                    List<Order> orders = result.getData().getOrders();
                    // Page 1 replaces the rows. An empty later page keeps the rows and steps mPage
                    // back, so the next pull-up asks for the same page again. For example, if page
                    // 3 returns nothing, mPage goes back to 2 and the next pull-up requests 3.
                    if (mPage == 1) {
                        mList.clear();
                    } else if (orders.isEmpty()) {
                        mPage--;
                        Hint.showTipsShort(mContext, "无更多数据");
                    }
                    mList.addAll(orders);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A failed later page is stepped back the same way, while page 1 stays 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    if (result != null) {
                        Hint.showTipsShort(mContext, result.getMsg());
                    } else {
                        Hint.showTipsShort(mContext, R.string.error_return_null);
                    }
                }
                break;
        }
    }

    /**
     * Every load goes through here, so mPage always names the page most recently requested.
     */
    private void loadPage(int page) {
        mPage = page;
        getRequestAdapter().userorders(App.get().getCurrentUserId(), String.valueOf(page), "0", STATE_COMPLETED);
    }
}
