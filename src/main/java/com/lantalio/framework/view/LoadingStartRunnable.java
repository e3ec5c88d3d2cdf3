/*
 * Starts the frame animation on the LoadingView's workingCamel background, packaged as a Runnable
 * so it can run later.
 */
package com.lantalio.framework.view;

import android.graphics.drawable.AnimationDrawable;

final class LoadingStartRunnable implements Runnable {
    final LoadingView view;

    LoadingStartRunnable(LoadingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Takes the same LoadingView class lock as LoadingStopRunnable, so a start and a stop
        // never interleave. A null workingCamel makes the run do nothing.
        synchronized (LoadingView.class) {
            if (view.workingCamel == null)
                return;

            // The cast requires the background to be an AnimationDrawable; any other type throws
            // ClassCastException.
            AnimationDrawable ad = (AnimationDrawable) view.workingCamel
                    .getBackground();
            ad.start();
        }
    }
}
