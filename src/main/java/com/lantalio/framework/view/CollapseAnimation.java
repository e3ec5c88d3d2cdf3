package com.lantalio.framework.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the panel's top down by animHeight to offset, laying the panel out again on each frame.
 */
final class CollapseAnimation extends Animation {
    final QSlidingUpPanelLayout layout;
    final int offset;
    final int animHeight;

    CollapseAnimation(QSlidingUpPanelLayout layout, QSlidingUpPanelLayout.SlideState resultState, int offset,
            int animHeight) {
        this.layout = layout;
        this.offset = offset;
        this.animHeight = animHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        layout.mPanelHeight = offset - animHeight + (int) (animHeight * interpolatedTime);
        layout.requestLayout();
    }
}
