/*
 * Shows the remarks left for the barber in a pull-to-refresh list paged through PageUtil's static
 * state. onCreate loads the first page with a loading indicator, a pull-down reloads the first
 * page and a pull-up requests the next. Replies arrive in callback under REMARK_TO_BARBER, which
 * ends the refresh and then appends the rows or replaces the list and adapter. On a replace, each
 * remark is marked as not in edit mode.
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
import com.symezo.gml.adapter.BarberRemarkForBarberAdapter;
import com.symezo.gml.bean.RemarkToBarberResult;
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * barber点评
 */
public class BarberRemarkActivity extends BaseActivity {
    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    /**
     * Rows behind the adapter. It stays null until the first successful reply, which forces the
     * replace path.
     */
    private List<BarberRemarks> mList;
    private BarberRemarkForBarberAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber_remark);
        ButterKnife.inject(this);
        setTitle("点评我的");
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
                getRequestAdapter().remarktobarber(App.get().getCurrentUserId(), String.valueOf(PageUtil.pageAdd()));
            }
        });
        refreshData(true);
    }
    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.REMARK_TO_BARBER:
                // Both indicators are ended for every reply, successful or not.
                showLoading(false);
                mListView.onRefreshComplete();
                RemarkToBarberResult result = (RemarkToBarberResult) msg.obj;
                // Unlike the order screen, a null result shows no tip here.
                if (result != null) {
                    if (result.getRet()==0) {
                        if (PageUtil.isPullLoad && mList != null) {
                            // A later page is appended to the rows already shown.
                            mList.addAll(result.getData().getBarberRemarks());
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                        // A first page, or any page arriving while mList is null, replaces the
                        // list and the adapter.
                        mList = result.getData().getBarberRemarks();
                        // Only the rows of a replaced list get setIsEdit(false); rows appended
                        // above are left as received.
                        for (int i = 0; i < mList.size() ; i++) {
                            mList.get(i).setIsEdit(false);
                        }
                        mAdapter = new BarberRemarkForBarberAdapter(mContext, mList);
                        mListView.setAdapter(mAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    } else {
                        // A non-zero ret shows the server's message.
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                }
                break;
        }
    }
    /**
     * showLoading is true on first open and false on a pull-down, where the list shows its own
     * indicator.
     */
    private void refreshData(boolean showLoading) {
        // The guard checks the stored user id, while the request itself is keyed by
        // App.get().getCurrentUserId().
        if (!App.get().getSharedUtil().getUserId().equals("")) {
            showLoading(showLoading);
            getRequestAdapter().remarktobarber(App.get().getCurrentUserId(), String.valueOf(PageUtil.pageReset()));
        } else {
            mListView.onRefreshComplete();
        }
    }
}
