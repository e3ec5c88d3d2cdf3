/*
 * Collects device details and the current network class, then posts them to a fixed crosswalk
 * update URL. The server's reply, which CrossCallback stores, decides whether crosswalk is used.
 * The context saved by the first getInstance call is the static state the other methods rely on:
 * sendCrossRequest2 reads the package name from it and submits through it, and
 * CrossWalkRequester.getInstance refuses to run until it is set. The shared CrossWalkRequester
 * state keeps at most one check in flight.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lantalio.hy.hywebview.xwalk.dynamic.bean.CrossParam;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.NetworkUtil;
import com.lantalio.libtask.Request;
import com.lantalio.libtask.RequestBuilder;
import com.lantalio.libtask.TaskManager;

import java.io.UnsupportedEncodingException;

public final class CrossWalkInitializer {

    private static CrossWalkInitializer instance;

    /**
     * 应用上下文
     */
    private static Context appContext;

    /**
     * crosswalk 更新检查地址
     */
    private static String updateUrl = "http://h5.app.example/crosswalk/client/update.json";

    private CrossWalkInitializer() {
    }

    /**
     * 首次调用时保存应用上下文
     */
    public static CrossWalkInitializer getInstance(Context context) {
        // Only the first call stores a context. Later calls return the same instance and ignore
        // their argument, so a null context on the first call leaves appContext null for good.
        if (instance == null) {
            instance = new CrossWalkInitializer();
            appContext = context;
        }
        return instance;
    }

    /**
     * 上报设备信息, 由服务端决定是否使用 crosswalk
     */
    public static void sendCrossRequest2() {
        String manu = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sysVersion = Build.VERSION.SDK_INT;
        // Requires getInstance(context) to have run first; while appContext is still null this
        // line throws before the requester check is reached.
        String packageName = appContext.getPackageName();

        int network = getNetwork(appContext);
        // The CrossParam constructor fixes crossVersion1 to 1 and crossVersion2 to -1. The body
        // below therefore always carries the crossVersion1 pair, with an empty crossMd51, and
        // never the crossVersion2 pair.
        CrossParam param = new CrossParam(manu, model, sysVersion, packageName, "", "", network);
        CrossWalkRequester requester = CrossWalkRequester.getInstance();
        HybridLog.logDebug("request is necessary :" + requester.isIdle());
        if (requester.isIdle()) {
            // Marked busy before submitting; CrossCallback later moves it to 2 or 3, and only 0
            // and 3 allow another send.
            requester.setState((byte) 1);

            CrossCallback cb = new CrossCallback(requester);
            byte[] postBody = new byte[0];
            try {
                StringBuilder sb = new StringBuilder();
                String pattern =
                        "manu=%s&model=%s&sysVersion=%s&hyVersion=%s&packageName=%s&network=%s";
                // On a connected Wi-Fi network on an SDK 28 device the body reads like
                // manu=M&model=X&sysVersion=28&hyVersion=1&packageName=p&network=200&crossVersion1=1&crossMd51=,
                // with values inserted unencoded.
                sb.append(String.format(pattern,
                        param.manu,
                        param.model,
                        param.sysVersion,
                        param.hyVersion,
                        param.packageName,
                        param.network));
                if (param.crossVersion1 != -1) {
                    sb.append(String.format("&crossVersion1=%s&crossMd51=%s",
                            param.crossVersion1,
                            param.crossMd51));
                }
                if (param.crossVersion2 != -1) {
                    sb.append(String.format("&crossVersion2=%s&crossMd52=%s",
                            param.crossVersion2,
                            param.crossMd52));
                }
                HybridLog.logDebug("sendRequest:" + sb.toString());
                postBody = sb.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                // On this failure postBody stays empty and the request is still posted.
                e.printStackTrace();
            }

            Request req = new RequestBuilder().url(updateUrl)
                    .body(postBody)
                    .addHeader("connection", "keep-alive")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded").build(cb);

            TaskManager.getInstance().submit(appContext, req);
        }
        // Logged whether or not a request was sent.
        HybridLog.logDebug("sendCrossRequest()");
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Reduces connectivity to one code: 0 when no network is available and 200 for a connected
     * Wi-Fi network. Otherwise the code comes from the telephony network type: 20 for GPRS, EDGE,
     * CDMA, 1xRTT and iDEN, 30 for the UMTS, EVDO, HSPA-family and eHRPD types, 40 for LTE, and
     * 1000 for any other value, including unknown.
     */
    private static int getNetwork(Context context) {
        int network = 0;
        if (NetworkUtil.isNetworkAvailable(context)) {
            NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(context);
            // Any other connection, such as Ethernet, or a null or disconnected NetworkInfo, still
            // falls through to the telephony lookup.
            if (networkInfo != null && networkInfo.isConnected()
                    && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                network = 200;
            } else {
                TelephonyManager manager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (manager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        network = 20;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        network = 20;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        network = 20;
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        network = 20;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        network = 20;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        network = 30;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        network = 40;
                        break;
                    default:
                        network = 1000;
                        break;
                }
            }
        }

        return network;
    }

}
