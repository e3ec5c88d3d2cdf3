package com.lantalio.hy.res;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.lantalio.hy.res.codec.HybridInfoUtils;
import com.lantalio.hy.res.model.HybridInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the offline packages known to the app (by hybrid id) and the package server's address.
 * Packages are stored with their checksum; on init each one is read again from its file.
 */
public final class HybridResManager {

    private static Context context;
    private static SharedPreferences prefs;
    private static String upgradeUrl = "";
    private static final Map<String, HybridInfo> infos = new HashMap<String, HybridInfo>();

    /**
     * Only the first call loads; later calls keep the state.
     */
    public static synchronized void init(Context ctx) {
        if (context != null) {
            return;
        }
        context = ctx.getApplicationContext();
        prefs = context.getSharedPreferences("qunar_hy_res", Context.MODE_PRIVATE);
        List<HybridInfo> stored = null;
        try {
            stored = JSON.parseArray(prefs.getString("hybrid_infos", "[]"), HybridInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stored == null) {
            return;
        }
        for (HybridInfo info : stored) {
            HybridInfo parsed = HybridInfoUtils.parseManifest(new File(info.path), info.getChecksum());
            if (parsed != null) {
                parsed.errorChanged = info.errorChanged;
                infos.put(parsed.hybridId, parsed);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getUpgradeUrl() {
        return upgradeUrl;
    }

    public static void setUpgradeUrl(String url) {
        upgradeUrl = url == null ? "" : url;
    }

    public static String getServerUrl() {
        return getUpgradeUrl();
    }

    public static void setServerUrl(String url) {
        setUpgradeUrl(url);
    }

    /**
     * Null forgets every package, so they are fetched again from the server now chosen.
     */
    public static synchronized void setHybridInfo(HybridInfo info) {
        if (info == null) {
            infos.clear();
            save();
        } else {
            updateInfo(info);
        }
    }

    public static synchronized void updateInfo(HybridInfo info) {
        infos.put(info.hybridId, info);
        save();
    }

    public static synchronized HybridInfo getHybridInfo(String hybridId) {
        return infos.get(hybridId);
    }

    static synchronized List<HybridInfo> getHybridInfos() {
        return new ArrayList<HybridInfo>(infos.values());
    }

    private static void save() {
        if (prefs != null) {
            prefs.edit().putString("hybrid_infos", JSON.toJSONString(infos.values())).apply();
        }
    }
}
