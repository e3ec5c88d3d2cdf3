package com.lantalio.core.basectx.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Base application: holds the application context for code that has none of its own.
 */
public class QApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * The packages the app is built from, as [{"packageName":..,"version":..}]. The app ships as
     * one package, so the list holds the app alone.
     */
    public static String getPackageListJson() {
        JSONArray list = new JSONArray();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            JSONObject item = new JSONObject();
            item.put("packageName", info.packageName);
            item.put("version", info.versionCode);
            list.add(item);
        } catch (Exception e) {
            // an unknown package leaves the list empty
        }
        return list.toJSONString();
    }

    public static String getPackageInfoJson() {
        return getPackageListJson();
    }
}
