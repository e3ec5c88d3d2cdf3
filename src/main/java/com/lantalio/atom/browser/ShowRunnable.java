package com.lantalio.atom.browser;

import com.lantalio.hy.util.HybridLog;

/**
 * Runs on the main thread after a slide-out animation.
 */
final class ShowRunnable implements Runnable {
    final SlideOutListener listener;

    ShowRunnable(final SlideOutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Same order as onBeforeShow followed by onShow.
        this.listener.newView.notifyLoadingHidden();
        this.listener.newView.notifyViewShown();
        HybridLog.logDebug("OnShow-->" + this.listener.newView.getPageName());
        // The old view is detached only after the new view is notified, then released.
        this.listener.owner.container.removeView(this.listener.oldView);
        this.listener.oldView.releaseWebView();
    }
}
