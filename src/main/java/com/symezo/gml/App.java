/*
 * Application subclass holding process-wide shared objects. Creation registers the instance
 * statically, turns off Volley debug logging, builds one request queue, starts the Baidu map SDK
 * and gets the SharedUtil. Other code reaches these through get(). User data passes through
 * SharedUtil, and the User object is cached in memory after its first read.
 */
package com.symezo.gml;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.symezo.gml.bean.InstructionData;
import com.symezo.gml.bean.entity.User;
import com.symezo.gml.util.SharedUtil;

public class App extends Application {
    private RequestQueue mRequestQueue;
    private static App mApplication = null;

    //我们用的SharedPreferences工具类
    private SharedUtil mSharedUtil;
    //User对象
    private User mUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // get() returns null until this assignment runs.
        mApplication = this;
        //设置关闭Debug模式
        VolleyLog.DEBUG = false;
        //初始化请求队列
        mRequestQueue = Volley.newRequestQueue(this);
        //初始化百度Sdk
        SDKInitializer.initialize(this);
        //初始化SharedUtil工具类
        mSharedUtil = SharedUtil.getInstance(getApplicationContext());

    }

    /**
     * 获取Application
     *
     * @return App
     */
    public static App get() {
        return mApplication;
    }

    /**
     * 获取mRequestQueue请求队列
     *
     * @return 请求队列
     */
    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * 获取SharedUtil
     *
     * @return SharedUtil
     */
    public SharedUtil getSharedUtil() {
        // Re-obtains the instance if the field is still null.
        if (mSharedUtil == null) {
            mSharedUtil = SharedUtil.getInstance(getApplicationContext());
        }
        return mSharedUtil;
    }

    /**
     * 获取当前userID对应的User对象
     *
     * @return User
     */
    public User getUserInfo() {
        // Read once from SharedUtil. Later calls return this cached object until updateUserInfo
        // replaces it.
        if (mUser == null) {
            mUser = getSharedUtil().getUserInfo();
        }
        return mUser;
    }

    /**
     * 更新mUser和它对应的SharedPreferences文件
     *
     * @param userInfo User对象
     */
    public void updateUserInfo(User userInfo) {
        getSharedUtil().setUserInfo(userInfo);
        // Re-read after writing, so the cache holds what SharedUtil stored rather than the
        // caller's object.
        mUser=getSharedUtil().getUserInfo();
    }

    /**
     * @return 当前用户的ID
     */
    public String getCurrentUserId() {
        // Read from SharedUtil on each call, not from the cached mUser.
        return getSharedUtil().getUserId();
    }

    /**
     * 更新各种文本xml中存储的值
     *
     * @param textInfo new TextInfo
     */
    public void updateText(InstructionData textInfo) {
        getSharedUtil().setTextInfo(textInfo);

    }
}
