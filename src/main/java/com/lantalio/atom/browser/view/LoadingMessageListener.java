/*
 * Handles the reply to the "loadingview.close" bridge call. finish schedules a LoadingTimeoutTask
 * as a 500 ms fallback. A success reply that arrives while responded is still false cancels that
 * fallback. When the reply's "data" is false or missing, it also posts a LoadingMessageTask to
 * reveal the page.
 */
package com.lantalio.atom.browser.view;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.plugin.PluginCallback;

final class LoadingMessageListener implements PluginCallback {

    final HyView hyView;
    private Handler handler;
    /**
     * Set by LoadingTimeoutTask. Once true, later success replies are ignored.
     */
    boolean responded = false;
    private LoadingTimeoutTask timeoutTask;

    LoadingMessageListener(HyView hyView) {
        this.hyView = hyView;
        // new Handler() binds to the constructing thread's Looper, so this listener must be built
        // on a thread that has one.
        handler = new Handler();
    }

    @Override
    public final void finish() {
        timeoutTask = new LoadingTimeoutTask(this);
        handler.postDelayed(timeoutTask, 500);
    }

    @Override
    public final void success(JSONObject result) {
        if (!responded && (result != null)) {
            handler.removeCallbacks(timeoutTask);
            if (!result.getBooleanValue("data")) {
                handler.post(new LoadingMessageTask(this));
            }
        }
    }
}
