/*
 * Lists the barber's orders in a pull-to-refresh list paged through the static state in PageUtil.
 * onCreate loads the first page with a loading indicator. A pull-down reloads the first page and a
 * pull-up requests the next one. Every reply arrives in callback under USER_ORDERS, which ends the
 * refresh and then either appends the rows or replaces the list and adapter. Tapping a row opens
 * that order's details.
 */
package com.symezo.gml.activity.barber;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.adapter.OrderAdapter;
import com.symezo.gml.bean.UserordersResult;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * barber订单管理界面
 */
public class BarberOrderActivity extends BaseActivity {
    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    /**
     * Rows behind the adapter. It stays null until the first successful reply, which forces the
     * replace path.
     */
    private List<Order> mList;
    private OrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber_order);
        ButterKnife.inject(this);
        setTitle("订单管理");
        // The inflated empty layout is shown while the adapter has no rows.
        mListView.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        // Pull-down reloads the first page (PageUtil.pageReset()); pull-up asks for the next page
        // (PageUtil.pageAdd()), which the reply appends.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Unlike refreshData, the pull-up neither checks the user id nor shows the loading
                // indicator.
                getRequestAdapter().userorders(SharedUtil.getInstance(mContext).getUserId(), String.valueOf(PageUtil.pageAdd()), "1", "");
            }
        });
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_ORDERS:
                // Both indicators are ended for every reply, successful or not, so neither spinner
                // stays up.
                showLoading(false);
                mListView.onRefreshComplete();
                UserordersResult result = (UserordersResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // Rows are appended only when PageUtil.isPullLoad is set and a list
                        // already exists. On the first load mList is null, so the page replaces
                        // it.
                        if (PageUtil.isPullLoad && mList != null) {
                            // A later page is appended to the rows already shown.
                            mList.addAll(result.getData().getOrders());
                            mAdapter.notifyDataSetChanged();
                            // break leaves the switch, skipping the replacement below.
                            break;
                        }
                        // A first page replaces both the list and the adapter.
                        mList = result.getData().getOrders();
                        mAdapter = new OrderAdapter(mContext, mList);
                        mListView.setAdapter(mAdapter);
                        // A new listener is set with each replaced adapter, so it always reads the
                        // current mList.
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The pull-to-refresh header takes the list's first position, so
                                // the first order row arrives as position 1 and maps to
                                // mList.get(0).
                                Router.openOrderDetail(mContext, mList.get(position - 1).getID());
                            }
                        });
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                } else {
                    // A null result gets the generic error-return tip.
                    Hint.showTipsShort(mContext, R.string.error_return_null);
                }
                break;
        }
    }

    /**
     * showLoading is true on first open and false on a pull-down, where the list shows its own
     * indicator.
     */
    private void refreshData(boolean showLoading) {
        // Nothing is requested when the stored user id is empty; a pull then ends at once.
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            showLoading(showLoading);
            // The request takes the user id from SharedUtil.getInstance, while the guard reads it
            // through App.get().getSharedUtil(). The page number comes from PageUtil.pageReset().
            getRequestAdapter().userorders(SharedUtil.getInstance(mContext).getUserId(), String.valueOf(PageUtil.pageReset()), "1", "");
        } else {
            mListView.onRefreshComplete();
        }
    }
}
