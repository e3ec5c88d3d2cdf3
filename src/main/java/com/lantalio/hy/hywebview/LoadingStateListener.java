/*
 * PageListener that drives HyPRWebView's loading, failure and back views from page events and
 * decides when loadingListener hears that loading finished. Start clears the failure state, error
 * records the failing URL, and finish checks both against originUrl.
 */
package com.lantalio.hy.hywebview;

import android.text.TextUtils;
import android.view.View;

import com.lantalio.hy.bridge2.PageListener;

final class LoadingStateListener implements PageListener {
    // Loading failed flag
    private boolean loadFailed;

    final HyPRWebView webView;
    LoadingStateListener(final HyPRWebView webView) {
        this.webView = webView;
        loadFailed = false;
    }

    @Override
    public final void onPageStarted() {
        webView.currFailingUrl = "";
        loadFailed = false;
        if (webView.enableLoadingViewFlag) {
            webView.netLoadingView.setVisibility(View.VISIBLE);
            webView.backloadingView.setVisibility(View.VISIBLE);
        }
        if (webView.neverShowBack) {
            webView.backfailView.setVisibility(View.GONE);
            webView.backloadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageFinished(String url) {
        // originUrl is filled only while empty, so later pages keep the first value.
        if (TextUtils.isEmpty(webView.originUrl)) {
            webView.originUrl = url;
        }
        // History is cleared only when the origin URL itself is the one that just failed.
        if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase(webView.originUrl) && url
                .equalsIgnoreCase(webView.currFailingUrl)) {
            webView.hyWebView.clearHistory();
        }

        // 需要主动关闭loading动画
        if (webView.netLoadingView.getVisibility() == View.VISIBLE) {
            // 没有主动调用hideLoading接口
            if (!webView.isRequestHideLoading || loadFailed) {
                // Hiding runs 200 ms later on the web view's handler, and is skipped if the page
                // already requested hideLoading, unless this load failed.
                webView.handler.postDelayed(new HideLoadingTask(this), 200);
            }
        }
        if (!webView.enableCustomViewFlag) {
            if (webView.loadingListener != null) {
                webView.loadingListener.onFinished();
            }
        }
    }

    @Override
    public final void onReceivedError(String failingUrl) {
        webView.currFailingUrl = failingUrl;
        loadFailed = true;
        // Failure views appear only with custom views enabled; otherwise just the URL and flag are
        // kept.
        if (webView.enableCustomViewFlag) {
            webView.netFailedView.setVisibility(View.VISIBLE);
            if (!webView.neverShowBack) {
                webView.backfailView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onTitleReceived(String title) {
    }
}
