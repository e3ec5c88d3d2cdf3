/*
 * Tracks page loading to decide when the splash set by setSplashView comes down. onPageStarted
 * arms the minimum timer. onPageFinished hides the splash at once if the minimum or maximum time
 * has already elapsed; otherwise MinLoadingCheckTask or LoadingFinishTask does it later. Without a
 * splash, it instead sends "loadingview.close" to the page. The flags here are shared with those
 * tasks, which reach them through their owner references.
 */
package com.lantalio.atom.browser.view;

import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.bridge2.PageListener;
import com.lantalio.hy.util.NetworkUtil;

final class LoadingStateListener implements PageListener {

    final HyView hyView;
    Handler handler = new Handler();
    boolean minTimeUp;
    boolean maxTimeUp;
    private Runnable minTimeTask;
    Runnable maxTimeTask;
    /**
     * Starts true and is false only between onPageStarted and onPageFinished.
     */
    boolean pageFinished;
    private boolean loadingViewShown;
    private boolean loadStarted;

    LoadingStateListener(HyView hyView) {
        this.hyView = hyView;
        minTimeUp = false;
        maxTimeUp = false;
        minTimeTask = null;
        maxTimeTask = null;
        pageFinished = true;
        loadingViewShown = false;
    }

    @Override
    public final void onTitleReceived(String title) {

    }

    @Override
    public final void onPageStarted() {
        loadStarted = true;
        pageFinished = false;
        if (hyView.loadingView != null) {
            loadingViewShown = true;
            //onPageStarted(页面开始加载)
            if (hyView.loadingMinTime != 0) {
                minTimeTask = new MinLoadingTimeoutTask(this);
                handler.postDelayed(minTimeTask, hyView.loadingMinTime);
            } else {
                // With no minimum time, maxTimeUp is set directly, so onPageFinished hides the
                // splash as soon as the page finishes.
                maxTimeUp = true;
            }
        } else {
            loadingViewShown = false;
        }
    }

    @Override
    public final void onPageFinished(String url) {
        // Without a splash, finishing a started load sends "loadingview.close" with an empty JSON
        // param.
        if (hyView.loadingView == null
                && loadStarted) {
            hyView.webView.dispatchToBridge("loadingview.close", hyView.webView, new LoadingMessageListener(hyView), new JSONObject());
        }
        // loadStarted is false after onReceivedError, or when no start was seen. In that case the
        // page is marked shown and the network-failure view is displayed.
        if (!loadStarted) {
            hyView.notifyLoadingHidden();
            hyView.notifyViewShown();
            hyView.webView.setCustomViewFlag(true);
            hyView.webView.setNetFailedViewVisibility(View.VISIBLE);
        }
        pageFinished = true;
        if (loadingViewShown) {
            if (maxTimeUp || minTimeUp) {
                if (NetworkUtil.isNetworkAvailable(hyView.getContext())) {
                    hyView.notifyLoadingHidden();
                    hyView.notifyViewShown();
                    hyView.webView.hideNetViews();
                    hyView.webView.setLoadingBackButtonVisiBility(View.GONE);
                } else {
                    hyView.webView.setNetFailedViewVisibility(View.VISIBLE);
                }
                if (hyView.loadingView != null) {
                    hyView.loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onReceivedError(String errorCode) {
        // Clearing the flag makes the next onPageFinished show the failure view instead of sending
        // "loadingview.close".
        loadStarted = false;
    }

}
