/*
 * Listens to the old top's slide-out started by HyViewStack. When the animation ends, it passes
 * both views to ShowRunnable, which notifies the new view and then detaches and releases the old
 * one.
 */
package com.lantalio.atom.browser;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import com.lantalio.atom.browser.view.HyView;
import com.lantalio.hy.util.HybridLog;

final class SlideOutListener implements Animation.AnimationListener {
    final HyViewStack owner;
    final HyView oldView;
    final HyView newView;

    SlideOutListener(final HyViewStack owner, final HyView oldView,
            final HyView newView) {
        this.owner = owner;
        this.oldView = oldView;
        this.newView = newView;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        HybridLog.logDebug("HyView name=" + this.oldView.getPageName());
        // Posting to the main looper makes that work run on a later turn of the main thread
        // instead of inside this callback.
        new Handler(Looper.getMainLooper()).post((Runnable)new ShowRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
