/*
 * Shows a pull-to-refresh list of shops near the stored location, with a drop-down filter panel
 * opened by three radio buttons. Each request goes through the request adapter, and its answer
 * comes back in callback, keyed by msg.what. A shop list page either replaces or extends
 * mListShop, and a successful page also triggers a district request while no districts are loaded;
 * that result feeds the near filter. Filter choices are kept in three parameter fields that every
 * later refreshData and getMoreData call sends, so a choice made under one button stays in effect
 * when another is used. showFilter opens or closes the panel and its dimming layer, and unchecks
 * the buttons when closing.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopAdapter;
import com.symezo.gml.bean.DistrictlistResult;
import com.symezo.gml.bean.ShoplistResult;
import com.symezo.gml.bean.TestResult;
import com.symezo.gml.bean.entity.DistrictList;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.FakeDataUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity {

    @InjectView(R.id.lv_shop)
    PullToRefreshListView mLvShop;
    @InjectView(R.id.layout_hint_black)
    LinearLayout mLayoutHintBlack;
    @InjectView(R.id.layout_filter)
    LinearLayout mLayoutFilter;
    @InjectView(R.id.lv_filter_1)
    ListView mLvFilter1;
    @InjectView(R.id.lv_filter_2)
    ListView mLvFilter2;

    @InjectViews({R.id.rb_near, R.id.rb_hair, R.id.rb_auto})
    List<RadioButton> mRbFilters;

    /**
     * Districts with their business circles; this stays null until a DISTRICTLIST answer with ret
     * 0, and the near filter reads it.
     */
    private List<DistrictList> mListDistrict;
    /**
     * Backing list handed to mAdapter in initListView; callback clears or appends to it in place
     * and then calls notifyDataSetChanged.
     */
    private List<Shop> mListShop = new ArrayList<Shop>();
    private ShopAdapter mAdapter;

    // Http请求参数
    private String mParamDistance;
    /**
     * Business circle ID chosen in the near filter; it is set together with the distance so that
     * at most one of the two is non-empty.
     */
    private String mParamBusinesscircleid;
    /**
     * Row index of the auto filter choice as a string, e.g. the third row gives "2"; it stays
     * empty until a choice is made.
     */
    private String mParamIntelligence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.inject(this);

        setTitle("沙龙列表");

        initListView();

        // Empty strings mean no filter, and they must be set before the first refreshData because
        // it sends them.
        mParamDistance = "";
        mParamBusinesscircleid = "";
        mParamIntelligence = "";
        refreshData();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel, and only leaves the activity when no panel is
        // shown.
        if(mLayoutFilter.isShown()){
            showFilter(false);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Answers arrive here by message type; in the TEST and SHOP_LIST cases, a null msg.obj
        // skips the display but still ends the pull animation.
        switch (msg.what){
            case RequestAdapter.TEST:
                showLoading(false);
                TestResult resultTest = (TestResult) msg.obj;
                if(resultTest != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("msg:"+resultTest.getMsg());
                    sb.append("\nname:"+resultTest.getData().getName());
                    sb.append("\ncity:"+resultTest.getData().getCity());
                    Hint.showTipsShort(mContext, sb.toString());
                }
                mLvShop.onRefreshComplete();
                break;
            case RequestAdapter.DISTRICTLIST:
                showLoading(false);
                DistrictlistResult districtlistResult = (DistrictlistResult)msg.obj;
                if(districtlistResult != null) {
                    // ret 0 marks success; any other value shows the server message and leaves
                    // mListDistrict unchanged, so a later successful shop list requests it again.
                    if(districtlistResult.getRet() == 0) {
                        mListDistrict = districtlistResult.getData().getDistrictList();
                    }else{
                        Hint.showTipsShort(mContext, districtlistResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.SHOP_LIST:
                // 刷新界面
                ShoplistResult shoplistResult = (ShoplistResult)msg.obj;
                if(shoplistResult != null) {
                    if (shoplistResult.getRet() == 0) {
                        // While mListDistrict is null, each successful page requests the districts
                        // and leaves the loading indicator up until the DISTRICTLIST answer hides
                        // it.
                        if(mListDistrict == null){
                            showLoading(true);
                            getRequestAdapter().districtlist(App.get().getSharedUtil().getLocCityID());
                        }else {
                            showLoading(false);
                        }
                        // On a pull-down, an empty page clears the list; on a pull-up, the loaded
                        // rows are kept and only a tip is shown.
                        if (shoplistResult.getData().getShoplist().size() == 0) {
                            if (PageUtil.isPullRefresh) {
                                // 下拉刷新的时候，空白列表
                                mListShop.clear();
                                mAdapter.notifyDataSetChanged();
                                Hint.showTipsShort(mContext, "无相应数据");
                            } else {
                                Hint.showTipsShort(mContext, "无更多数据");
                            }
                        } else {
                            // 有能翻页的数据的时候开启上拉功能
                            mLvShop.setMode(PullToRefreshBase.Mode.BOTH);
                            if (PageUtil.isPullRefresh) {
                                // 下拉刷新的时候，清空之前列表中的数据
                                mListShop.clear();
                                mListShop.addAll(shoplistResult.getData().getShoplist());
                            } else {
                                mListShop.addAll(shoplistResult.getData().getShoplist());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showLoading(false);
                        Hint.showTipsShort(mContext, shoplistResult.getMsg());
                    }
                }else{
                    showLoading(false);
                }
                // Ends the pull animation for every SHOP_LIST outcome, including error codes and
                // null results.
                mLvShop.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.rb_near, R.id.rb_hair, R.id.rb_auto})
    void onRb(View view){
        // Fresh lists are built on each click and captured by the item listeners set below, so
        // each listener reads the rows it was built with.
        final List<String> listFilter = new ArrayList<String>();
        final List<String> listFilter2 = new ArrayList<String>();
        final List<String> listNear = FakeDataUtil.getFilterNear();

        switch (view.getId()){
            case R.id.rb_near:
                try {
                    mLvFilter1.setVisibility(View.VISIBLE);
                    mLvFilter2.setVisibility(View.VISIBLE);

                    listFilter.clear();
                    listFilter.add("附近");
                    // Row 0 is the fixed "附近" entry, so district i appears at row i + 1. This loop
                    // needs mListDistrict to have arrived, and any exception in this branch is
                    // caught below before showFilter(true) runs.
                    for (int i = 0; i < mListDistrict.size(); i++) {
                        listFilter.add(mListDistrict.get(i).getName());
                    }
                    mLvFilter1.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, listFilter));
                    mLvFilter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                            // Maps the clicked row back to mListDistrict, e.g. row 3 is district
                            // 2; it is only used when index is above 0.
                            final int indexInData = index - 1;
                            if (index == 0) {
                                mLvFilter2.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, listNear));
                                mLvFilter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                                        // Distance labels other than "全部" lose their last
                                        // character on the button, and ConvertUtil.removeMI
                                        // supplies the distance parameter, with "全部" mapped to an
                                        // empty distance.
                                        if (!listNear.get(index).equals("全部")) {
                                            mRbFilters.get(0).setText(listNear.get(index).substring(0, listNear.get(index).length() - 1));
                                        } else {
                                            mRbFilters.get(0).setText("全部");
                                        }
                                        showFilter(false);
                                        mParamDistance = ConvertUtil.removeMI(listNear.get(index));
                                        if (mParamDistance.equals("全部")) {
                                            mParamDistance = "";
                                        }
                                        // Choosing a distance clears the business circle, so the
                                        // two near filters never apply together.
                                        mParamBusinesscircleid = "";
                                        refreshData();
                                    }
                                });
                            } else {
                                listFilter2.clear();
                                for (int i = 0; i < mListDistrict.get(indexInData).getBusinessCircleList().size(); i++) {
                                    listFilter2.add(mListDistrict.get(indexInData).getBusinessCircleList().get(i).getName());
                                }
                                mLvFilter2.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, listFilter2));
                                mLvFilter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int index2, long id) {
                                        // The button shows the circle name without its last two
                                        // characters, and choosing a circle clears the distance.
                                        mRbFilters.get(0).setText(listFilter2.get(index2).substring(0, listFilter2.get(index2).length() - 2));
                                        showFilter(false);
                                        mParamDistance = "";
                                        mParamBusinesscircleid = mListDistrict.get(indexInData).getBusinessCircleList().get(index2).getID();
                                        refreshData();
                                    }
                                });
                            }
                        }
                    });
                    // Acts as a click on row 0, so the second list opens already filled with the
                    // distance options; the null view is never read by the listener above.
                    mLvFilter1.performItemClick(null, 0, 0L);
                    showFilter(true);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rb_hair:
                // This button has no panel and only closes any open one, which also unchecks it.
                showFilter(false);
                break;
            case R.id.rb_auto:
                // Only the second list is used here; the first stays hidden until the near button
                // shows it again.
                mLvFilter1.setVisibility(View.GONE);
                mLvFilter2.setVisibility(View.VISIBLE);

                listFilter.clear();
                listFilter.addAll(FakeDataUtil.getFilterAuto());
                mLvFilter2.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, listFilter));
                mLvFilter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index2, long id) {
                        // The button shows the first two characters of the chosen row.
                        mRbFilters.get(2).setText(listFilter.get(index2).substring(0, 2));
                        showFilter(false);
                        // Only the intelligence parameter changes; the distance and business
                        // circle from the near filter stay as they were.
                        mParamIntelligence = String.valueOf(index2);
                        refreshData();
                    }
                });
                showFilter(true);
                break;
        }
    }

    @OnClick(R.id.layout_filter)
    void onLayoutFilter(){
        showFilter(false);
    }

    /**
     * 初始化列表
     */
    private void initListView(){
        // The adapter gets mListShop itself, which callback later edits in place.
        mAdapter = new ShopAdapter(mContext, mListShop);
        mLvShop.setAdapter(mAdapter);
        mLvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The clicked index is one above the position in mListShop, so row 1 opens
                // mListShop.get(0).
                Router.openShopDetail(mContext, mListShop.get(index - 1).getID(), mListShop.get(index - 1).getAmount());
            }
        });

        mLvShop.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empry, null, false));

        // BOTH enables pull-down for a refresh and pull-up for the next page.
        mLvShop.setMode(PullToRefreshBase.Mode.BOTH);
        mLvShop.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                showLoading(true);
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets the page counter and resends all three filter parameters; the answer is handled
        // in callback under SHOP_LIST.
        showLoading(true);
        getRequestAdapter().shoplist(App.get().getSharedUtil().getLocLon(), App.get().getSharedUtil().getLocLat(),
                App.get().getSharedUtil().getLocCityID(), String.valueOf(PageUtil.pageReset()),
                mParamDistance, mParamBusinesscircleid, mParamIntelligence);
    }

    /**
     * 上划，更多数据
     */
    private void getMoreData() {
        // Advances the page counter and keeps the current filters; unlike refreshData, it shows no
        // loading indicator.
        getRequestAdapter().shoplist(App.get().getSharedUtil().getLocLon(), App.get().getSharedUtil().getLocLat(),
                App.get().getSharedUtil().getLocCityID(), String.valueOf(PageUtil.pageAdd()),
                mParamDistance, mParamBusinesscircleid, mParamIntelligence);
    }

    private void showFilter(boolean isShow){
        if(isShow){
            // Does nothing if the panel is already visible, so repeated clicks do not restart the
            // slide-in animation.
            if(!mLayoutFilter.isShown()) {
                mLayoutHintBlack.setVisibility(View.VISIBLE);
                mLayoutFilter.setAnimation(getAnimation());
                mLayoutFilter.setVisibility(View.VISIBLE);
            }
        }else{
            mLayoutHintBlack.setVisibility(View.GONE);
            mLayoutFilter.setVisibility(View.GONE);
            // Closing unchecks every filter button, so no button stays marked while the panel is
            // hidden.
            for(int i = 0; i < mRbFilters.size(); i++){
                mRbFilters.get(i).setChecked(false);
            }
        }
    }

    /**
     * 获得筛选菜单的动画
     */
    private Animation getAnimation(){
        // Slides the panel from 100 pixels above its place down into position over 200 ms, slowing
        // toward the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,-100,0);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }
}
