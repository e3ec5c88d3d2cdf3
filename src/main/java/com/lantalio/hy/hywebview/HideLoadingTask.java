/*
 * Runnable that LoadingStateListener posts after a page finishes; it logs, then calls the web
 * view's loadingListener.onFinished, doing nothing if no listener is set.
 */
package com.lantalio.hy.hywebview;

import com.lantalio.hy.util.HybridLog;

final class HideLoadingTask implements Runnable {
    final LoadingStateListener loadingState;
    HideLoadingTask(LoadingStateListener loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public final void run() {
        HybridLog.logDebug("hideLoading");
        if (loadingState.webView.loadingListener != null) {
            loadingState.webView.loadingListener.onFinished();
        }
    }
}
