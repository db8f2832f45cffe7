/*
 * Base fragment that keeps its host activity as both Activity and Context once created, and builds
 * a RequestAdapter that is given this fragment as its DataCallback. Subclasses override callback
 * to handle replies by Message type, and use showLoading to drive the host's loading indicator.
 */
package com.symezo.gml.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.volley.RequestAdapter;

/**
 * Description视图界面基类
 */
public class BaseFragment extends Fragment implements
        RequestAdapter.DataCallback {

    protected final String TAG = getClass().toString();
    protected Activity mActivity;
    protected Context mContext;
    protected Intent mIntent;
    private RequestAdapter mRequestAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getActivity();
        // Built in onCreate, so getRequestAdapter returns null if called before onCreate has run.
        mRequestAdapter = new RequestAdapter(mContext, mContext, this);
    }

    @Override
    public void callback(Message msg) {

    }

    public RequestAdapter getRequestAdapter() {
        return mRequestAdapter;
    }

    /**
     * 显示或隐藏加载提示
     */
    protected void showLoading(boolean isShow) {
        try {
            // A host that is not a BaseActivity has no loading indicator, and the call then does
            // nothing.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.showLoading(isShow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
