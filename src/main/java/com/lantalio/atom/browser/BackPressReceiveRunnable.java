/*
 * Finishes the callback's activity with a null result when the page's reply is not data true, then
 * logs that.
 */
package com.lantalio.atom.browser;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.util.HybridLog;

final class BackPressReceiveRunnable implements Runnable {
    final BackPressCallback target;

    BackPressReceiveRunnable(final BackPressCallback target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.activity.finishWithResult((JSONObject)null);
        HybridLog.logDebug("onBackPressed-->receive");
    }
}
