/*
 * Reads device details from Android system services. getPhoneModel joins the manufacturer and the
 * model with a space. getDevicesId concatenates the IMEI, the IMSI and the Wi-Fi MAC address and
 * returns CommonUtils.md5 of that string.
 */
package com.symezo.gml.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息获取工具
 */
public class DevicesUtils {
    /**
     * 功能描述 ：获取手机型号
     *
     * @return
     */
    public static String getPhoneModel() {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.MANUFACTURER);// 生产厂家
        builder.append(" ");
        builder.append(Build.MODEL);// 手机型号
        return builder.toString();
    }


    /**
     * 功能描述 ：获取设备唯一标识ID
     * 手机IMEI号；SIM卡的IMSI号；WIFI的mac号
     *
     * @param ctx
     * @return
     */
    public static String getDevicesId(Context ctx) {
        StringBuilder builder = new StringBuilder();

        TelephonyManager phoneMgr = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);

        // StringBuilder appends a null result as the text "null", so absent values still shape the
        // string.
        builder.append(phoneMgr.getDeviceId());
        builder.append(phoneMgr.getSubscriberId());

        WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = wifiMgr.getConnectionInfo();
        if (info != null) {
            builder.append(info.getMacAddress());
        }

        String devicesStr = builder.toString();

        // The id stays the same only while all three source values stay the same.
        return CommonUtils.md5(devicesStr);
    }
}
