/*
 * Stops the frame animation on the LoadingView's workingCamel background, packaged as a Runnable
 * so it can run later.
 */
package com.lantalio.framework.view;

import android.graphics.drawable.AnimationDrawable;

final class LoadingStopRunnable implements Runnable {
    final LoadingView view;

    LoadingStopRunnable(LoadingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Shares the LoadingView class lock with LoadingStartRunnable. A null workingCamel returns
        // before the background is touched.
        synchronized (LoadingView.class) {
            if (view.workingCamel == null)
                return;

            // The background must be an AnimationDrawable or the cast throws ClassCastException.
            AnimationDrawable ad = (AnimationDrawable) view.workingCamel
                    .getBackground();
            ad.stop();
        }
    }
}
