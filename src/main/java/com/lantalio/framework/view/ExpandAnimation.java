package com.lantalio.framework.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the panel's top up by animHeight to toTop, laying the panel out again on each frame.
 */
final class ExpandAnimation extends Animation {
    final QSlidingUpPanelLayout layout;
    final int animHeight;
    final int toTop;

    ExpandAnimation(QSlidingUpPanelLayout layout, QSlidingUpPanelLayout.SlideState resultState, int animHeight,
            int toTop) {
        this.layout = layout;
        this.animHeight = animHeight;
        this.toTop = toTop;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        layout.mPanelHeight = toTop + animHeight - (int) (animHeight * interpolatedTime);
        layout.requestLayout();
    }
}
