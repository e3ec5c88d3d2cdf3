/*
 * Runs once the minimum splash time has passed. If the page is still loading and a maximum is
 * configured, it waits the remaining time. Otherwise it takes the splash down at once, showing the
 * page or the network-failure view depending on connectivity.
 */
package com.lantalio.atom.browser.view;

import android.view.View;

import com.lantalio.hy.util.NetworkUtil;

final class MinLoadingCheckTask implements Runnable {

    final MinLoadingTimeoutTask owner;

    MinLoadingCheckTask(MinLoadingTimeoutTask owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!owner.owner.pageFinished && (owner.owner.hyView.loadingMaxTime != 0)) {
            //pageFinished == false
            //启动maxTime定时
            owner.owner.maxTimeTask = new MaxLoadingTimeoutTask(owner.owner);
            // The delay is the remainder of the maximum: a minimum of 1000 ms and a maximum of
            // 3000 ms give 2000 ms here, so the timeout lands 3000 ms after the page started.
            owner.owner.handler.postDelayed(owner.owner.maxTimeTask, owner.owner.hyView.loadingMaxTime - owner.owner.hyView.loadingMinTime);
        } else {
            //移除loadingView
            if (NetworkUtil.isNetworkAvailable(owner.owner.hyView.getContext())) {
                owner.owner.hyView.notifyLoadingHidden();
                owner.owner.hyView.notifyViewShown();
                owner.owner.hyView.webView.hideNetViews();
                owner.owner.hyView.webView.setLoadingBackButtonVisiBility(View.GONE);
            } else {
                owner.owner.hyView.webView.setNetFailedViewVisibility(View.VISIBLE);
            }
            if (owner.owner.hyView.loadingView != null) {
                owner.owner.hyView.loadingView.setVisibility(View.GONE);
            }
        }
    }
}
