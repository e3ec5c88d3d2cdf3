package com.lantalio.hybrid;

import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.util.CookieBridge;
import com.lantalio.hy.util.CookieCallback;

/**
 * Puts the device ids into the web cookies before a hybrid page loads, so pages can read them.
 */
public final class DeviceInfoReporter implements CookieCallback {

    private static final String DOMAIN = "travel.example";

    @Override
    public void onCleared() {
        UserManager env = UserManager.getInstance();
        CookieBridge.setCookie(DOMAIN, "uid", env.getUid());
        CookieBridge.setCookie(DOMAIN, "pid", env.getPid());
        CookieBridge.setCookie(DOMAIN, "vid", env.getVid());
        CookieBridge.setCookie(DOMAIN, "cid", env.getCid());
    }
}
