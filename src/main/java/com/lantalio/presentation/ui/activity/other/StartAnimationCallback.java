/*
 * Animation callback for the start screen; when the animation ends, it calls goToMain on the given
 * StartActivity.
 */
package com.lantalio.presentation.ui.activity.other;

import com.lantalio.presentation.ui.ani.AnimationCallback;

final class StartAnimationCallback implements AnimationCallback {
    final StartActivity activity;

    StartAnimationCallback(StartActivity startactivity) {
        activity = startactivity;
    }

    @Override
    public final void onAnimationEnd() {
        activity.goToMain();
    }
}
