/*
 * On each frame of a ValueAnimator of Integer values, writes the value into the view's left margin
 * and sets the params again so that layout runs.
 */
package com.lantalio.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

final class MarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    MarginAnimatorUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Throws ClassCastException unless the view's params are FrameLayout.LayoutParams or a
        // subclass of it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
