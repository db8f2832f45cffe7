/*
 * Lists the signed-in user's orders in a pull-to-refresh list. The first view creation, a
 * pull-down or a login event calls refreshData, and a pull-up calls getMoreData. Each of these
 * sends a userorders request through the request adapter. The reply arrives in callback, which
 * replaces or extends mList depending on the static PageUtil.isPullRefresh flag. Because the page
 * state lives in the static PageUtil, it is shared with every other screen that uses it.
 */
package com.symezo.gml.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.OrderAdapter;
import com.symezo.gml.bean.UserordersResult;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    private OrderAdapter mAdapter;
    /**
     * Only callback fills this list. The same instance is given to OrderAdapter, so every change
     * here is followed by notifyDataSetChanged.
     */
    private List<Order> mList = new ArrayList<Order>();

    public OrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so login events arrive only while the
        // view exists; onEvent leads to refreshData, which touches mListView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化listView
        initListView();
        //首次加载数据
        refreshData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求回调
     */
    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_ORDERS:
                showLoading(false);
                // The pull indicator is closed before the result is checked, so it ends on
                // success, on a server error and on a null reply alike.
                mListView.onRefreshComplete();
                UserordersResult result = (UserordersResult)msg.obj;
                if (result != null){
                    if (result.getRet() == 0){
                        // An empty page on a refresh drops the old rows; an empty page on a
                        // load-more leaves the list as it is and only shows a tip.
                        if (result.getData().getOrders().size() == 0){
                            if (PageUtil.isPullRefresh) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            } else
                                Hint.showTipsShort(mContext,"无更多数据");
                        }else {
                            // Example with isPullRefresh set: a reply of 10 orders replaces the
                            // list with those 10. A later load-more with isPullRefresh clear that
                            // returns 4 orders brings it to 14.
                            if (PageUtil.isPullRefresh){
                                mList.clear();
                                mList.addAll(result.getData().getOrders());
                            }else
                                mList.addAll(result.getData().getOrders());

                            mAdapter.notifyDataSetChanged();
                        }
                    }else
                        Hint.showTipsShort(mContext,result.getMsg());
                }else
                    Hint.showTipsShort(mContext, R.string.error_return_null);
                break;
        }
    }

    /**
     * 登录状态监听
     */
    public void onEvent(LoginStatusEvent event) {
        if (event.ismIsLogin()) {
            AppLogger.i(TAG,"OrderFragment-onEvent-ismIsLogin");
            // 刷新数据
            refreshData(false);
        }
    }

    /******************
     ******************* 私有方法
     ******************/
    private void refreshData(boolean isShowLoading) {
        //判断是否登录
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            // Only the first load passes true for the loading overlay. Pulls and login refreshes
            // run without it, and callback hides it when the reply arrives.
            showLoading(isShowLoading);//加载progressBar
            getRequestAdapter().userorders(SharedUtil.getInstance(mContext).getUserId() , String.valueOf(PageUtil.pageReset()),"0","");
        } else {
            // No reply will end a pull, so it ends here.
            mListView.onRefreshComplete();
        }
    }

    /**
     * Requests the next page through PageUtil.pageAdd(). Like refreshData, it sends nothing when
     * the stored user id is empty and just closes the pull indicator.
     */
    private void getMoreData(){
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            getRequestAdapter().userorders(SharedUtil.getInstance(mContext).getUserId(), String.valueOf(PageUtil.pageAdd()),"0","");
        } else {
            mListView.onRefreshComplete();
        }
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        mListView.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        // BOTH turns on pull-down, which calls refreshData, and pull-up, which calls getMoreData.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新 上拉加载更多
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
        mAdapter = new OrderAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one for the header row that the pull-to-refresh list
                // puts at position 0, so tapping position 3 opens the order at mList.get(2).
                Router.openOrderDetail(mContext,mList.get(position- 1).getID());
            }
        });
    }


}
