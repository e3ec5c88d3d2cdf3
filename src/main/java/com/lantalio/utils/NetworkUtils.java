/*
 * Answers network questions through the system ConnectivityManager: whether any network is usable,
 * and the type name of the active network.
 */
package com.lantalio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * 网络信息检查工具类
 */
public final class NetworkUtils {

    public static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * 判断网络连接是否可用
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService("connectivity");
        NetworkInfo networkInfo_wifi = conn
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfo_mobile = conn
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked first, then mobile, and last the active network, which can be of any
        // other type.
        if (isNetworkInfoAvailable(networkInfo_wifi)) {
            return true;
        }
        if (isNetworkInfoAvailable(networkInfo_mobile)) {
            return true;
        }
        NetworkInfo alternativeInfo = conn.getActiveNetworkInfo();
        return isNetworkInfoAvailable(alternativeInfo);
    }

    private static boolean isNetworkInfoAvailable(NetworkInfo info) {
        // A network counts only if it is both available and connected. Null info, which
        // getNetworkInfo returns for a type the device lacks, counts as unusable.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * 判断网络连接类型
     *
     * @param context Context
     * @return 网络类型名称，无活动网络时为null
     */
    public static String getActiveNetworkType(Context context) {
        ConnectivityManager cs = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo ni = cs.getActiveNetworkInfo();
        // Returns a name such as WIFI or MOBILE, or null when no network is active.
        return ni != null ? ni.getTypeName() : null;
    }
}
