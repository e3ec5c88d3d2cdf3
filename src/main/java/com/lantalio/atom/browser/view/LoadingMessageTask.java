/*
 * Reveals the page after a "loadingview.close" reply whose data flag was false. With network
 * access it fires the hidden and shown notifications, hides the web view's network views and hides
 * its loading back button. Without network access it shows the network-failure view instead. In
 * both cases the splash is hidden but stays attached.
 */
package com.lantalio.atom.browser.view;

import android.view.View;

import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.NetworkUtil;

final class LoadingMessageTask implements Runnable {

    final LoadingMessageListener owner;

    LoadingMessageTask(LoadingMessageListener owner) {
        this.owner = owner;
    }

    public final void run() {
        if (NetworkUtil.isNetworkAvailable(owner.hyView.getContext())) {
            owner.hyView.notifyLoadingHidden();
            owner.hyView.notifyViewShown();
            owner.hyView.webView.hideNetViews();
            owner.hyView.webView.setLoadingBackButtonVisiBility(View.GONE);
        } else {
            owner.hyView.webView.setNetFailedViewVisibility(View.VISIBLE);
        }
        if (owner.hyView.loadingView != null) {
            owner.hyView.loadingView.setVisibility(View.GONE);
        }
        HybridLog.logDebug("!!!!!!!接收到loading");
    }
}
