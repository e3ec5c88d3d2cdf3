/*
 * One-shot layout listener that places the float view near the bottom-right of HyPRWebView once
 * sizes are known, then unregisters itself.
 */
package com.lantalio.hy.hywebview;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

final class FloatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HyPRWebView webView;

    FloatLayoutListener(final HyPRWebView webView) {
        this.webView = webView;
    }


    @Override
    @TargetApi(16)
    public final void onGlobalLayout() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.mTvFloat.getLayoutParams();
        lp.leftMargin = webView.getWidth() - webView.mTvFloat.getWidth() * 2;
        // The top margin uses the float's width: a 1080x1920 view with a 100-pixel-wide float
        // gives margins 880 and 1620.
        lp.topMargin = webView.getHeight() - webView.mTvFloat.getWidth() * 3;
        webView.updateViewLayout(webView.mTvFloat, lp);
        webView.getViewTreeObserver().removeOnGlobalLayoutListener(
                this);
    }
}
