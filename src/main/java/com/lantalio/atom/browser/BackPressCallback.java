/*
 * Turns the page's reply to a back press into either finishing or keeping the activity. finish()
 * arms a 500 ms timeout, and success() cancels it. A reply whose data is true keeps the activity
 * open, and any other reply posts a finish. A true reply or the timeout sets received, and after
 * that later replies are ignored.
 */
package com.lantalio.atom.browser;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.plugin.PluginCallback;

final class BackPressCallback implements PluginCallback {
    final HyWebBaseActivity activity;
    Handler handler;
    private BackPressTimeoutRunnable timeoutTask;
    boolean received;

    BackPressCallback(final HyWebBaseActivity activity) {
        this.activity = activity;
        this.handler = new Handler();
        this.timeoutTask = null;
        this.received = false;
    }

    @Override
    public final void finish() {
        this.handler.postDelayed((Runnable)(this.timeoutTask = new BackPressTimeoutRunnable(this)), 500L);
    }

    @Override
    public final void success(final JSONObject jsonObject) {
        if (!this.received) {
            this.handler.removeCallbacks((Runnable)this.timeoutTask);
            if (jsonObject != null && jsonObject.getBooleanValue("data")) {
                this.received = true;
            } else {
                this.handler.post((Runnable)new BackPressReceiveRunnable(this));
            }
        }
    }
}
