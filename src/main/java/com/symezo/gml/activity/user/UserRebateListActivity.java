/*
 * Shows the names of the invitation records for one invite code. onCreate binds the views and the
 * extra, then refreshData shows the loading indicator and asks the request adapter for the list.
 * The reply arrives later through callback as a Message whose what is RequestAdapter.INVITE_LIST.
 * That handler hides the indicator and fills the ListView with one text row per Invite name.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.InvitelistResult;
import com.symezo.gml.bean.entity.Invite;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public class UserRebateListActivity extends BaseActivity {
    @InjectExtra(EXTRA_INVITE_CODE) String mExtraInviteCode;
    @InjectView(R.id.listview) ListView mListView;

    private List<Invite> mList;

    public static final String EXTRA_INVITE_CODE = "invite_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rebate_list);
        // Both injections must finish before refreshData, which reads mExtraInviteCode, and before
        // any callback, which writes to mListView.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("邀请记录");
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // The base class sees every message first; any other what value falls to default and
            // is ignored here.
            case RequestAdapter.INVITE_LIST:
                showLoading(false);
                InvitelistResult invitelistResult = (InvitelistResult) msg.obj;
                // A null result only hides the loading indicator and leaves the list as it was.
                if(invitelistResult != null) {
                    if(invitelistResult.getRet() == 0) {
                        // mList keeps the full Invite objects while the adapter holds only their
                        // names, so row i matches mList.get(i); invites named A and B give the
                        // rows "A" and "B".
                        mList = invitelistResult.getData().getInvitelist();
                        final List<String> inviteNames = new ArrayList<>();
                        for (int i = 0; i < mList.size(); i++) {
                            inviteNames.add(mList.get(i).getName());
                        }
                        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, inviteNames));
                    } else {
                        Hint.showTipsShort(mContext, invitelistResult.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        getRequestAdapter().invitelist(mExtraInviteCode);
    }
}
