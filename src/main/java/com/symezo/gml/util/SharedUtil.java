/*
 * Persists app settings in three private SharedPreferences files: a first-use flag in one, the
 * located city, city id and coordinates in another, and account data in the third. User, city-list
 * and instruction data are stored as JSON strings written and parsed with one Gson instance, and
 * read back as null when absent. The single instance is built on the first getInstance call, which
 * opens all three files, so every method depends on that call having run first. Each setter
 * commits synchronously, and each clear method removes keys from one file, with clearAll calling
 * all three.
 */
package com.symezo.gml.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.symezo.gml.bean.InstructionData;
import com.symezo.gml.bean.entity.City;
import com.symezo.gml.bean.entity.User;
import com.symezo.gml.volley.GsonRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SharedUtil {
    private static SharedUtil mSharedUtil = null;
    /**
     * Static but assigned in the private constructor, so these three are null until getInstance
     * has run once.
     */
    private static SharedPreferences mSharedConfig;//配置
    private static SharedPreferences mSharedLocation;//定位
    private static SharedPreferences mSharedAccount;//账户
    /**
     * The simple class name, used as the log tag for every AppLogger call here.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * File and key names are fixed strings held in fields; changing any of them orphans the values
     * already stored under the old name.
     */
    private String PREFERENCE_CONFIG = "preference_config";
    private String KEY_CONFIG_IS_FIRST = "key_is_first";
    private String PREFERENCE_LOCATION = "preference_location";
    private String KEY_LOCATION_CITY = "key_city";
    private String KEY_LOCATION_CITY_ID = "key_city_id";
    private String KEY_LOCATION_LONGITUDE = "key_longitude";
    private String KEY_LOCATION_LATITUDE = "key_latitude";
    private String PREFERENCE_ACCOUNT = "preference_account";
    private String KEY_ACCOUNT_PHONE = "key_phone";
    private String KEY_ACCOUNT_PASSWORD = "key_password";
    private String KEY_ACCOUNT_USER_ID = "key_user_id";
    private String KEY_ACCOUNT_USER_TYPE = "key_user_type";
    private String KEY_ACCOUNT_USER_NAME = "key_user_name";
    private String KEY_ACCOUNT_USER_INFO = "key_user_info";
    private String KEY_ACCOUNT_CITY_INFO = "key_city_info";
    private String KEY_ACCOUNT_TEXT_INFO = "key_text_info";
    private Gson mGson;


    /**
     * Preference files are looked up by name, so any context of the app reaches the same stored
     * data.
     */
    private SharedUtil(Context context) {
        mSharedConfig = context.getSharedPreferences(PREFERENCE_CONFIG,
                Context.MODE_PRIVATE);
        mSharedLocation = context.getSharedPreferences(PREFERENCE_LOCATION,
                Context.MODE_PRIVATE);
        mSharedAccount = context.getSharedPreferences(PREFERENCE_ACCOUNT, Context.MODE_PRIVATE);
        mGson = GsonRequest.getDefaultGson();
    }

    /**
     * Only the first caller's context is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static SharedUtil getInstance(Context context) {
        if (mSharedUtil == null) {
            mSharedUtil = new SharedUtil(context);
        }
        return mSharedUtil;
    }

    /**
     * 设置是否为第一次使用
     *
     * @param isFirst
     */
    public void setIsFirst(boolean isFirst) {
        Editor editor = mSharedConfig.edit();
        editor.putBoolean(KEY_CONFIG_IS_FIRST, isFirst);
        // commit writes to disk synchronously and returns a success flag, which is ignored here
        // and in the other setters.
        editor.commit();
    }

    /**
     * 获取是否为第一次使用
     */
    public boolean getIsFirst() {
        // Defaults to true, so a fresh install or a cleared config reads as first use until
        // setIsFirst(false) is stored.
        return mSharedConfig.getBoolean(KEY_CONFIG_IS_FIRST, true);
    }

    /**
     * 清除配置信息
     */
    public void clearConfig() {
        Editor editor = mSharedConfig.edit();
        // Removes every key present in the config file, e.g. key_is_first, in one commit;
        // afterwards getIsFirst reads true again.
        Set<String> keys = mSharedConfig.getAll().keySet();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * 设置定位城市名称
     */
    public void setLocCity(String city) {
        Editor editor = mSharedLocation.edit();
        editor.putString(KEY_LOCATION_CITY, city);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_LOCATION_CITY:" + city);
    }

    /**
     * 获取定位城市名称
     */
    public String getLocCity() {
        // Empty string when no city has been stored or after clearLoc.
        return mSharedLocation.getString(KEY_LOCATION_CITY, "");
    }

    /**
     * 设置定位城市ID
     */
    public void setLocCityID(String cityID) {
        Editor editor = mSharedLocation.edit();
        editor.putString(KEY_LOCATION_CITY_ID, cityID);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_LOCATION_CITY_ID:" + cityID);
    }

    /**
     * 获取定位城市ID
     */
    public String getLocCityID() {
        // Falls back to "1", not to an empty string, when no id is stored.
        return mSharedLocation.getString(KEY_LOCATION_CITY_ID, "1");
    }

    /**
     * 设置定位经度 纬度
     */
    public void setLocLonlat(String longitude, String latitude) {
        Editor editor = mSharedLocation.edit();
        // Both coordinates are written in one commit, so they are stored or replaced together.
        editor.putString(KEY_LOCATION_LONGITUDE, longitude);
        editor.putString(KEY_LOCATION_LATITUDE, latitude);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_LOCATION_LONGITUDE:" + longitude);
        AppLogger.i(TAG, "SET KEY_LOCATION_LATITUDE:" + latitude);
    }

    /**
     * 获取定位城市经度
     */
    public String getLocLon() {
        return mSharedLocation.getString(KEY_LOCATION_LONGITUDE, "");
    }

    /**
     * 获取定位城市纬度
     */
    public String getLocLat() {
        return mSharedLocation.getString(KEY_LOCATION_LATITUDE, "");
    }

    /** 清除定位信息 */
    public void clearLoc() {
        Editor editor = mSharedLocation.edit();
        // Removes the city name and the coordinates only; KEY_LOCATION_CITY_ID is kept, so
        // getLocCityID still returns the last stored id after clearing.
        editor.remove(KEY_LOCATION_CITY);
        editor.remove(KEY_LOCATION_LONGITUDE);
        editor.remove(KEY_LOCATION_LATITUDE);
        editor.commit();
        AppLogger.i(TAG, "CLEAR PREFERENCE_LOCATION");
    }

    //*****get&set value************************************************

    /** 设置手机号 */
    public void setPhone(String phone) {
        Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_PHONE, phone);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_PHONE:" + phone);
    }

    //获取手机号
    public String getPhone() {
        return mSharedAccount.getString(KEY_ACCOUNT_PHONE, "");
    }

    /** 设置密码（存其md5，即登陆时发给服务器的值，不存明文） */
    public void setPassword(String password) {
        Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_PASSWORD, password);
        editor.commit();
        // Unlike the other setters, this log line names the key without the value.
        AppLogger.i(TAG, "SET KEY_ACCOUNT_PASSWORD");
    }

    //获取密码的md5
    public String getPassword() {
        return mSharedAccount.getString(KEY_ACCOUNT_PASSWORD, "");
    }

    /** 设置用户ID */
    public void setUserId(String userId) {
        Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_USER_ID, userId);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_USER_ID:" + userId);
    }

    //获取用户ID
    public String getUserId() {
        return mSharedAccount.getString(KEY_ACCOUNT_USER_ID, "");
    }

    /** 设置用户类型 */
    public void setUserType(String userType) {
        Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_USER_TYPE, userType);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_USER_TYPE:" + userType);
    }

    //获取用户类型
    public String getUserType() {
        // Defaults to "0" when no type is stored, so callers get an empty type only if "" was
        // saved.
        return mSharedAccount.getString(KEY_ACCOUNT_USER_TYPE, "0");
    }

    /** 设置用户名*/
    public void setUsername(String username) {
        Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_USER_NAME, username);
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_USER_NAME:" + username);
    }


    //获取用户名
    public String getUsername() {
        return mSharedAccount.getString(KEY_ACCOUNT_USER_NAME, "");
    }

    //设置用户信息
    public void setUserInfo(User user) {
        Editor editor = mSharedAccount.edit();
        // Gson turns a null user into the text "null", which passes the emptiness check and is
        // stored; getUserInfo then parses it back to null. If the text were empty, the key would
        // keep its old value, although commit still runs.
        String str = mGson.toJson(user);
        if (!TextUtils.isEmpty(str)) {
            editor.putString(KEY_ACCOUNT_USER_INFO, str);
        }
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_USER_INFO:" + str);
    }

    //获取用户信息
    public User getUserInfo() {
        User user = null;
        // A null default plus TextUtils.isEmpty covers both a missing key and an empty string,
        // returning null in either case.
        String str = mSharedAccount.getString(KEY_ACCOUNT_USER_INFO, null);
        if (!TextUtils.isEmpty(str)) {
            user = mGson.fromJson(str, User.class);
        }
        return user;
    }

    //设置城市列表信息
    public void setCityInfo(List<City> cityList) {
        Editor editor = mSharedAccount.edit();
        // An empty list is stored as "[]", which getCityInfo parses back to an empty list, while a
        // missing key gives null.
        String str = mGson.toJson(cityList);
        if (!TextUtils.isEmpty(str)) {
            editor.putString(KEY_ACCOUNT_CITY_INFO, str);
        }
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_CITY_INFO:" + str);
    }

    //获取城市列表信息
    public List<City> getCityInfo() {
        List<City> cityList = null;
        String str = mSharedAccount.getString(KEY_ACCOUNT_CITY_INFO, null);
        if (!TextUtils.isEmpty(str)) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<City> type, so Gson
            // builds City objects; a raw List type would yield maps instead.
            Type type = new TypeToken<ArrayList<City>>() {
            }.getType();
            cityList = mGson.fromJson(str, type);
        }
        return cityList;
    }

    //设置文本信息
    public void setTextInfo(InstructionData info) {
        // Stored in the account file, so clearAccount removes this along with the city list and
        // the user data.
        Editor editor = mSharedAccount.edit();
        String str = mGson.toJson(info);
        if (!TextUtils.isEmpty(str)) {
            editor.putString(KEY_ACCOUNT_TEXT_INFO, str);
        }
        editor.commit();
        AppLogger.i(TAG, "SET KEY_ACCOUNT_TEXT_INFO:" + str);
    }

    //获取文本信息
    public InstructionData getTextInfo() {
        InstructionData info = null;
        String str = mSharedAccount.getString(KEY_ACCOUNT_TEXT_INFO, null);
        if (!TextUtils.isEmpty(str)) {
            info = mGson.fromJson(str, InstructionData.class);
        }
        return info;
    }

    /** 清除账户信息 */
    public void clearAccount() {
        Editor editor = mSharedAccount.edit();
        // Collects every key in the account file, including the user, city-list and text JSON, and
        // removes them in one commit. Afterwards the getters return their defaults, e.g.
        // getUserType gives "0" and getUserInfo gives null.
        Set<String> keys = mSharedAccount.getAll().keySet();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
        AppLogger.i(TAG, "CLEAR PREFERENCE_ACCOUNT");
    }

    //清除所有数据
    public void clearAll() {
        // Clears config, then location, then account; because clearLoc removes only three keys,
        // the stored city id survives clearAll.
        clearConfig();
        clearLoc();
        clearAccount();
    }
}
