/*
 * Finishes the activity with a null result once the 500 ms back-press timeout has fired, reaching
 * it through the timeout runnable's owning callback.
 */
package com.lantalio.atom.browser;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.util.HybridLog;

final class BackPressTimeoutReceiveRunnable implements Runnable {
    final BackPressTimeoutRunnable owner;

    BackPressTimeoutReceiveRunnable(final BackPressTimeoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.finishWithResult((JSONObject)null);
        HybridLog.logDebug("onBackPressed-->receive  Timeout");
    }
}
