/*
 * Shows a pull-to-refresh list of message texts. Opening the activity and every pull call
 * refreshData, which shows loading and requests the message list. The reply arrives in callback as
 * MESSAGE_LIST, which hides loading, stops the refresh animation, then shows either the server's
 * error text or the rebuilt list.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.MessagelistResult;
import com.symezo.gml.bean.entity.Messages;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    List<Messages> mList;

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Must follow setContentView, since it looks up mListView in the inflated layout;
        // mListView stays null until then.
        ButterKnife.inject(this);
        setTitle("站内信");



        // Both pull directions call the same refreshData, so pulling up reloads the whole list
        // rather than appending more.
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
    public void callback(Message message) {
        super.callback(message);
        switch (message.what) {
            case RequestAdapter.MESSAGE_LIST: {
                showLoading(false);
                // Runs before the null and ret checks, so the pull indicator stops even when the
                // result is missing or an error.
                mListView.onRefreshComplete();
                MessagelistResult ret = (MessagelistResult) message.obj;
                if (ret != null) {
                    // A nonzero ret is an error: its msg is shown as a short tip and the list
                    // already on screen stays.
                    if (ret.getRet() != 0) {
                        Hint.showTipsShort(mContext, ret.getMsg());
                    } else {
                        mList = ret.getData().getMessages();


                        List<String> listTemp = new ArrayList<>();

                        for (int i = 0; i < mList.size(); i++) {
                            listTemp.add(mList.get(i).getInfo());
                        }

                        // A new adapter replaces the old one on each success, showing each
                        // message's info in the order received.
                        mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, listTemp));
                    }
                }
                break;
            }

        }
    }

    private void refreshData() {
        showLoading(true);
        getRequestAdapter().messagelist();
    }
}
