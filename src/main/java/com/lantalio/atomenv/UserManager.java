/*
 * Offers one shared object that answers identity queries by delegating each to a
 * DeviceEnvProvider, and keeps the login result as a JSON string under "global_userResult" in the
 * "qunar_global" store. Saving a non-empty result and logging out both write that key and then
 * send a local broadcast with action "com.lantalio.usercenter.MESSAGE_LOGIN_STATE" and a "state"
 * extra of "login" or "logout", so in-process receivers learn of the change. getUserResult
 * reparses the stored string on every call instead of caching an object.
 */
package com.lantalio.atomenv;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lantalio.atomenv.device.DeviceEnvProvider;
import com.lantalio.atomenv.uc.model.GlobalUCUserResult;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.json.JsonUtils;
import com.lantalio.f.codec.VisitorStore;

/**
 * 用户系统相关数据
 *
 */
public class UserManager implements EnvProvider {

    /**
     * volatile makes a fully constructed instance visible to threads that pass the unlocked null
     * check in getInstance.
     */
    private static volatile UserManager instance = null;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private EnvProvider provider = null;

    /**
     * The provider is fixed here; every EnvProvider getter below forwards to it unchanged.
     */
    private UserManager() {
        provider = new DeviceEnvProvider();
    }

    @Override
    public final String getUid() {
        return provider.getUid();
    }

    @Override
    public final String getPid() {
        return provider.getPid();
    }

    /**
     * Returns null when nothing is stored (the stored value is "" after logout or before any save)
     * and when parsing fails.
     */
    public final GlobalUCUserResult getUserResult() {
        try {
            String userResultJson = this.getUserResultJson();
            if (!TextUtils.isEmpty(userResultJson)) {
                return JsonUtils.parseObject(userResultJson, GlobalUCUserResult.class);
            }
        } catch (Throwable e) {
            // Any Throwable from reading or parsing is logged and swallowed, so callers only ever
            // see null for a bad stored value.
            com.lantalio.tools.log.Logger.error(e);
        }
        return null;
    }

    @Override
    public final String getVid() {
        return provider.getVid();
    }

    @Override
    public final String getCid() {
        return provider.getCid();
    }

    @Override
    public final String getSid() {
        return provider.getSid();
    }

    @Override
    public final String getGid() {
        return provider.getGid();
    }

    @Override
    public final String getScheme() {
        return provider.getScheme();
    }

    @Override
    public final String getMac() {
        return provider.getMac();
    }

    @Override
    public final boolean isRelease() {
        return provider.isRelease();
    }


    // 全局存储
    protected VisitorStore globalPrefs = VisitorStore.create(QApplication.getContext(), "qunar_global");
    private VisitorStore sysPrefs = VisitorStore.create(QApplication.getContext(), "qunar_sys");

    /**
     * A null or empty argument writes nothing and sends no broadcast, so this cannot clear the
     * login; logout does that.
     */
    public final void saveUserResult(String userResultJson) {
        // Logs the full JSON at debug level, with "null" substituted for a null argument.
        com.lantalio.tools.log.Logger.debug(userResultJson == null ? "null" : userResultJson);
        if (!TextUtils.isEmpty(userResultJson)) {
            globalPrefs.putString("global_userResult", userResultJson);
            // 登录态广播
            Intent intent = new Intent();
            intent.setAction("com.lantalio.usercenter.MESSAGE_LOGIN_STATE");
            intent.putExtra("state", "login");
            LocalBroadcastManager.getInstance(QApplication.getContext()).sendBroadcast(intent);
        }
    }

    public final String getUserResultJson() {
        return globalPrefs.getString("global_userResult", "");
    }

    public final void logout() {
        // Writes "" instead of removing the key, which getUserResultJson reports the same as a key
        // never set.
        globalPrefs.putString("global_userResult", "");
        // 登录态广播
        Intent intent = new Intent();
        intent.setAction("com.lantalio.usercenter.MESSAGE_LOGIN_STATE");
        intent.putExtra("state", "logout");
        LocalBroadcastManager.getInstance(QApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Removes a different key from the same store, sends no broadcast and leaves the stored user
     * result in place.
     */
    public final void clearUcLoginToken() {
        globalPrefs.remove("global_ucloginT");
    }
}
