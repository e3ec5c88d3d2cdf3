/*
 * Listener paired with a CollapseAnimation; only the end callback acts, and it writes straight
 * into the layout's package-visible fields.
 */
package com.lantalio.framework.view;

import android.view.animation.Animation;

/**
 * Ends a collapse: the panel rests at the animation's offset in resultState and takes touches
 * again.
 */
final class PanelCollapseListener implements Animation.AnimationListener {
    final QSlidingUpPanelLayout layout;
    final QSlidingUpPanelLayout.SlideState resultState;

    PanelCollapseListener(QSlidingUpPanelLayout layout, QSlidingUpPanelLayout.SlideState resultState) {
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
        // The cast means this listener must be set only on a CollapseAnimation; writing offset
        // directly pins the exact final height even if the last frame fell short.
        layout.mPanelHeight = ((CollapseAnimation) animation).offset;
        layout.setSlideState(resultState);
        layout.isAnimationing = false;
        layout.requestLayout();
    }
}
