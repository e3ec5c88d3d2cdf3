/*
 * Listener paired with an ExpandAnimation; only the end callback acts, and it writes straight into
 * the layout's package-visible fields.
 */
package com.lantalio.framework.view;

import android.view.animation.Animation;

/**
 * Ends an expansion: the panel rests at the animation's toTop in resultState and takes touches
 * again.
 */
final class PanelExpandListener implements Animation.AnimationListener {
    final QSlidingUpPanelLayout layout;
    final QSlidingUpPanelLayout.SlideState resultState;

    PanelExpandListener(QSlidingUpPanelLayout layout, QSlidingUpPanelLayout.SlideState resultState) {
        this.layout = layout;
        this.resultState = resultState;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast means this listener must be set only on an ExpandAnimation; writing toTop
        // directly pins the exact final height even if the last frame fell short.
        layout.mPanelHeight = ((ExpandAnimation) animation).toTop;
        layout.setSlideState(resultState);
        layout.isAnimationing = false;
        layout.requestLayout();
    }
}
