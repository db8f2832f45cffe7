/*
 * Shows the user's shop remarks and barber remarks in two pull-to-refresh lists, with the rb_shop
 * and rb_barber toggles choosing which one is visible. A single userremark request returns both
 * kinds, so one reply in callback updates both lists. pullToRefreshFor only records which list was
 * pulled, so that the "no more data" tip matches it. Reloads come from pulls, the first view
 * creation, login events and remark-delete events. Paging uses the static PageUtil, and callback
 * decides between replacing and appending from PageUtil.isPullRefresh.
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
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.BarberRemarkAdapter;
import com.symezo.gml.adapter.ShopRemarkAdapter;
import com.symezo.gml.bean.UserremarkResult;
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.ShopRemark;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.event.RemarkDeleteEvent;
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

public class RemarkFragment extends BaseFragment {


    @InjectView(R.id.lv_shop)
    PullToRefreshListView mLvShop;
    @InjectView(R.id.lv_barber)
    PullToRefreshListView mLvBarber;

    private ShopRemarkAdapter mAdapterShop;
    /**
     * Shop rows for mLvShop. The same instance is given to ShopRemarkAdapter, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<ShopRemark> mListShop = new ArrayList<ShopRemark>();

    private BarberRemarkAdapter mAdapterBarber;
    /**
     * Barber rows for mLvBarber, paired with BarberRemarkAdapter in the same way as the shop list.
     */
    private List<BarberRemarks> mListBarber = new ArrayList<BarberRemarks>();
    //判断将要下拉刷新的是商家还是理发师
    private int pullToRefreshFor = 0; //0:shop 1:barber

    public RemarkFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark, container, false);
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so login and delete events arrive
        // only while the lists exist; both handlers call refreshData, which uses them.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化
        initListView();
        // Calls the click handler directly with the shop toggle, so the shop list is shown and the
        // barber list hidden before the first load. onClicks changes only visibility and never the
        // toggle's checked state.
        onClicks(view.findViewById(R.id.rb_shop));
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

    @Override
    public void callback(Message msg) {
        super.callback(msg);

        switch (msg.what){
            case RequestAdapter.USER_REMARK:
                // The loading overlay is hidden first. Both pull indicators are closed only at the
                // end of this case, after either list may have changed.
                showLoading(false);
                UserremarkResult result = (UserremarkResult)msg.obj;
                if (result != null){
                    // On success, shop and barber results are handled independently. An empty page
                    // clears that list on a refresh; otherwise it shows the tip only if that list
                    // was the one pulled.
                    if (result.getRet() == 0){
                        //shop
                        if (result.getData().getShopRemarks().size() == 0){
                            if (PageUtil.isPullRefresh){
                                mListShop.clear();
                                mAdapterShop.notifyDataSetChanged();
                            }
                            else if (pullToRefreshFor == 0)
                                Hint.showTipsShort(mContext,"无更多数据");
                        }else {
                            // Each page holds both kinds of remark and both lists share one page
                            // counter. On a load-more, shop rows are appended whichever list was
                            // pulled, so no page of shop remarks is skipped.
                            if (PageUtil.isPullRefresh) {
                                mListShop.clear();
                                mListShop.addAll(result.getData().getShopRemarks());
                            } else {
                                mListShop.addAll(result.getData().getShopRemarks());
                            }
                            mAdapterShop.notifyDataSetChanged();
                        }
                        //barber
                        if (result.getData().getBarberRemarks().size() == 0){
                            // Example with isPullRefresh clear: a barber-list pull-up returns 3
                            // shop rows and 0 barber rows. The shop list quietly grows by 3, the
                            // barber list stays unchanged, and the tip appears because
                            // pullToRefreshFor is 1.
                            if (PageUtil.isPullRefresh){
                                mListBarber.clear();
                                mAdapterBarber.notifyDataSetChanged();
                            }
                            else if (pullToRefreshFor == 1)
                                Hint.showTipsShort(mContext,"无更多数据");
                        }else {
                            // Barber rows are appended whichever list was pulled, as shop rows are.
                            if (PageUtil.isPullRefresh) {
                                mListBarber.clear();
                                mListBarber.addAll(result.getData().getBarberRemarks());
                            } else {
                                mListBarber.addAll(result.getData().getBarberRemarks());
                            }
                            mAdapterBarber.notifyDataSetChanged();
                        }
                    }else
                        Hint.showTipsShort(mContext,result.getMsg());
                }else
                    Hint.showTipsShort(mContext, R.string.error_return_null);

                // Both indicators are closed because either list may have started the request, and
                // the reply covers both.
                mLvShop.onRefreshComplete();
                mLvBarber.onRefreshComplete();
                break;
        }
    }


    /***************************** 事件监听 ******************************/

    /**
     * 点击事件
     */
    @OnClick({R.id.rb_shop, R.id.rb_barber})
    void onClicks(View v) {
        // Only visibility changes here and no request is sent, so switching shows the rows already
        // loaded for that kind.
        switch (v.getId()) {
            case R.id.rb_shop: //shop
                mLvShop.setVisibility(View.VISIBLE);
                mLvBarber.setVisibility(View.GONE);
                break;
            case R.id.rb_barber: //barber
                mLvShop.setVisibility(View.GONE);
                mLvBarber.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 登录状态监听
     */
    public void onEvent(LoginStatusEvent event) {
        if (event.ismIsLogin()) {
            // 刷新数据
            refreshData(false);
        }
    }

    /**
     * 点评删除事件
     */
    public void onEvent(RemarkDeleteEvent event) {
        // When the event reports a deletion, both lists are reloaded through refreshData without
        // the loading overlay.
        if (event.isDelete()) {
            refreshData(false);
        }
    }

    /******************
     ******************* 私有方法
     ******************/
    private void refreshData(boolean isShowLoading) {
        //判断是否登录
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            // One request refreshes both lists, whichever one was pulled. Only the first load
            // passes true for the loading overlay.
            showLoading(isShowLoading);
            getRequestAdapter().userremark(SharedUtil.getInstance(mContext).getUserId(), String.valueOf(PageUtil.pageReset()));
        } else {
            // No reply will end a pull, so it ends here.
            mLvShop.onRefreshComplete();
            mLvBarber.onRefreshComplete();
        }
    }

    /**
     * Requests the next page through PageUtil.pageAdd(). The reply can extend both lists, not only
     * the one that was pulled.
     */
    private void getMoreData(){
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            getRequestAdapter().userremark(SharedUtil.getInstance(mContext).getUserId(), String.valueOf(PageUtil.pageAdd()));
        } else {
            mLvShop.onRefreshComplete();
            mLvBarber.onRefreshComplete();
        }
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        //shop
        mLvShop.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        mLvShop.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新 上拉加载更多
        mLvShop.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the shop list as the one pulled, so callback's "no more data" tip refers
                // to shop rows.
                pullToRefreshFor = 0;
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefreshFor = 0;
                // pullToRefreshFor is set before the request, so it is already in place when
                // callback runs.
                getMoreData();
            }
        });
        mAdapterShop = new ShopRemarkAdapter(mContext, mListShop);
        mLvShop.setAdapter(mAdapterShop);
        // Row positions are shifted by one for the list's header row at position 0. The shop's
        // amount is passed to the detail screen along with its id.
        mLvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到商家详情
                Router.openShopDetail(mContext,
                        mListShop.get(position - 1).getShopID(),
                        mListShop.get(position - 1).getAmount());
            }
        });

        //barber
        mLvBarber.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));
        mLvBarber.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新 上拉加载更多
        mLvBarber.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the barber list as the one being pulled, so the callback's "no more data"
                // tip is about barber rows.
                pullToRefreshFor = 1;
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefreshFor = 1;
                getMoreData();
            }
        });
        mAdapterBarber = new BarberRemarkAdapter(mContext, mListBarber);
        mLvBarber.setAdapter(mAdapterBarber);
        // Uses the same one-position shift as the shop list, and opens the barber detail with an
        // empty string as its third argument.
        mLvBarber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到理发师详情
                Router.openBarberDetail(mContext,
                        mListBarber.get(position - 1).getBarberID(),
                        "");
            }
        });
    }

}
