/*
 * Runs on the listener's handler once the maximum splash time has passed. If the page has
 * finished, it hides the splash and shows either the page or the network-failure view, depending
 * on connectivity. If the page is still loading, it swaps the splash for the web view's loading
 * view and sends the "loadingview.close" bridge call, whose reply LoadingMessageListener handles.
 */
package com.lantalio.atom.browser.view;

import android.view.View;

import com.lantalio.hy.util.NetworkUtil;

final class LoadingFinishTask implements Runnable {

    final MaxLoadingTimeoutTask owner;

    LoadingFinishTask(MaxLoadingTimeoutTask owner) {
        this.owner = owner;
    }

    public final void run() {
        // owner.owner is the LoadingStateListener, whose pageFinished is set by onPageFinished.
        if (owner.owner.pageFinished) {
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
        } else {
            owner.owner.hyView.webView.showLoadingView();
            if (owner.owner.hyView.loadingView != null) {
                owner.owner.hyView.loadingView.setVisibility(View.GONE);
            }
            owner.owner.hyView.webView.dispatchToBridge("loadingview.close", owner.owner.hyView.webView, new LoadingMessageListener(owner.owner.hyView), null);
        }
    }
}
