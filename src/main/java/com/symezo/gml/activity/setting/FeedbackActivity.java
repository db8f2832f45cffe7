/*
 * Sends a feedback text for the current user. The submit button trims the input and rejects it
 * when empty; otherwise it shows loading and asks the RequestAdapter to save it. The reply arrives
 * in callback under FEEDBACK_SAVE, which hides loading and then closes the screen on ret 0 or
 * shows the server message otherwise.
 */
package com.symezo.gml.activity.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");

        mEtContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Hint.showTipsShort(mContext, "内容不能为空");
                } else {
                    showLoading(true);
                    // The two trailing arguments are passed empty; only the user id and the
                    // content carry data.
                    getRequestAdapter().feedbacksave(App.get().getCurrentUserId(), content, "", "");
                }
            }
        });
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.FEEDBACK_SAVE:
                showLoading(false);
                BaseResult result = (BaseResult) msg.obj;
                // A null reply only hides the loading indicator: no hint is shown and the screen
                // stays open.
                if (result != null) {
                    if (result.getRet() == 0) {
                        Hint.showTipsShort(mContext, "提交成功");
                        finish();
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                }
                break;
        }
    }
}
