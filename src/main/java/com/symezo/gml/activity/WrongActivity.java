/*
 * Collects an error report. onBtnSubmit trims the typed text, check rejects it when it is empty,
 * and otherwise the report is sent through the request adapter. callback handles USER_WRONG by
 * showing a success hint and closing the screen, or by showing the server message.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.util.Hint;
import com.symezo.gml.volley.RequestAdapter;

/**
 * 错误反馈
 */
public class WrongActivity extends BaseActivity {

    @InjectView(R.id.et_content)
    EditText mEtContent;

    /**
     * Holds the trimmed text from the last submit; check reads it, so it must be set first.
     */
    private String mParamContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong);
        ButterKnife.inject(this);
        setTitle("报错");

    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_WRONG:
                showLoading(false);
                BaseResult userWrongResult = (BaseResult) msg.obj;
                if (userWrongResult != null) {
                    if (userWrongResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "提交成功");
                        finish();

                    } else {
                        Hint.showTipsShort(mContext, userWrongResult.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void onBtnSubmit() {
        // Trimming makes input of only spaces count as empty; for example, "   " becomes "" and
        // fails check.
        mParamContent = mEtContent.getText().toString().trim();
        if (check()) {
            showLoading(true);
            // The last two arguments are sent as empty strings.
            getRequestAdapter().userwrong(App.get().getCurrentUserId(), mParamContent, "", "");
        }
    }

    /**
     * Returns false and shows a hint when the content is empty, and true otherwise.
     */
    private boolean check() {
        boolean valid = true;
        if (TextUtils.isEmpty(mParamContent)) {
            valid = false;
            Hint.showTipsShort(mContext, "内容不能为空");
        }
        return valid;
    }
}
