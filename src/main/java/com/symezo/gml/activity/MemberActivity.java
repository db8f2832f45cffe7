/*
 * Shows a pull-to-refresh list of promotion notes. The first create and every pull, down or up,
 * call refreshData, which shows the loading state and calls promotionlist with "1". The response
 * arrives in callback, which ends both indicators and replaces the adapter with one text row per
 * promotion.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.PromotionlistResult;
import com.symezo.gml.bean.entity.Promotions;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    List<Promotions> mList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.inject(this);
        setTitle("活动优惠");

        // BOTH allows pulling from either end. Both directions issue the same request, so a
        // pull-up reloads the list rather than appending to it.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }
        });

        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);

        switch(msg.what){
            case RequestAdapter.PROMOTION_LIST:
                // The indicators end before the null check, so a missing result still leaves the
                // list idle.
                showLoading(false);
                mListView.onRefreshComplete();

                PromotionlistResult result = (PromotionlistResult) msg.obj;
                if(result == null) return;
                if(result.getRet() == 0){
                    // mList is replaced, not extended, and each promotion's getNotes text becomes
                    // one row in the same order.
                    mList = result.getData().getPromotions();
                    List<String> listTemp = new ArrayList<String>();
                    for(int i=0;i<mList.size();i++){
                        listTemp.add(mList.get(i).getNotes());
                    }
                    mListView.setAdapter(new ArrayAdapter<String>(mContext,
                            android.R.layout.simple_list_item_1, listTemp));
                }else if(result != null){
                    // A failed ret keeps the previous adapter and only shows the server's message.
                    Hint.showTipsShort(mContext, result.getMsg());
                }
                break;
        }
    }

    /**
     * Shared by onCreate and both pull directions.
     */
    private void refreshData(){
        showLoading(true);
        getRequestAdapter().promotionlist("1");
    }
}
