/*
 * Callback that CookieBridge.notifyCleared invokes to report that cookies were cleared.
 */
package com.lantalio.hy.util;

public interface CookieCallback {

    void onCleared();

}
