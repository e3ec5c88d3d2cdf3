/*
 * On an animation visibility change, swaps the start screen's effects. The particle view is made
 * visible (0) and started, and the wave view is hidden as GONE (8).
 */
package com.lantalio.presentation.ui.activity.other;

import com.lantalio.presentation.ui.ani.AnimationVisibilityListener;

final class StartAnimationVisibilityListener implements AnimationVisibilityListener {
    final StartActivity activity;

    StartAnimationVisibilityListener(StartActivity startactivity) {
        activity = startactivity;
    }

    @Override
    public final void onVisibilityChange() {
        activity.particleView.setVisibility(0);
        activity.waveView.setVisibility(8);
        activity.particleView.start();
    }
}
