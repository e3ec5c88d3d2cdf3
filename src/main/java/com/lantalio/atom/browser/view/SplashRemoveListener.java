/*
 * Called when the web view reports loading finished. It fires the hidden and shown notifications,
 * then removes the splash from HyView entirely rather than hiding it.
 */
package com.lantalio.atom.browser.view;

import com.lantalio.hy.hywebview.LoadingCallback;

final class SplashRemoveListener implements LoadingCallback {

    final HyView hyView;

    SplashRemoveListener(HyView hyView) {
        this.hyView = hyView;
    }

    @Override
    public final void onFinished() {
        hyView.notifyLoadingHidden();
        hyView.notifyViewShown();
        hyView.removeView(hyView.loadingView);
    }
}
