/*
 * Applies the final state of slideLayoutToggle when its ValueAnimator ends: it sets both labels'
 * text colors and shows or hides the container according to reverse. Start, cancel and repeat do
 * nothing.
 */
package com.lantalio.utils;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ColorAnimatorListener implements Animator.AnimatorListener {
    final TextView fromView;
    final int fromColor;
    final TextView toView;
    final int toColor;
    final boolean reverse;
    final LinearLayout container;

    ColorAnimatorListener(TextView fromView, int fromColor, TextView toView, int toColor, boolean reverse, LinearLayout container) {
        this.fromView = fromView;
        this.fromColor = fromColor;
        this.toView = toView;
        this.toColor = toColor;
        this.reverse = reverse;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled slide still gets
     * its end colors and visibility.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        fromView.setTextColor(fromColor);
        toView.setTextColor(toColor);
        // reverse true means the bar went to the right half, so the container is hidden.
        if (reverse) {
            container.setVisibility(View.INVISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
