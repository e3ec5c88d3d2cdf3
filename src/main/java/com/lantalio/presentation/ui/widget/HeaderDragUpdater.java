/*
 * Animation update listener that turns the animator's float value into a damped offset. It applies
 * that offset both as the content child's vertical translation and as the header view's height.
 */
package com.lantalio.presentation.ui.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class HeaderDragUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircleRefreshLayout refreshLayout;

    HeaderDragUpdater(CircleRefreshLayout circleRefreshLayout) {
        refreshLayout = circleRefreshLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The raw value is multiplied by the interpolation of value/mHeaderHeight. For example, if
        // that interpolator maps 0.5 to 0.75, a value of 100 with mHeaderHeight 200 gives 75.
        float interpolation = refreshLayout.decelerateInterpolator.getInterpolation(floatValue / refreshLayout.mHeaderHeight) * floatValue;
        if (refreshLayout.mChildView != null) {
            refreshLayout.mChildView.setTranslationY(interpolation);
        }
        ViewGroup.LayoutParams layoutParams = refreshLayout.mHeader.getLayoutParams();
        // The height is truncated to int, and requestLayout is needed for the new height to take
        // effect.
        layoutParams.height = (int) interpolation;
        refreshLayout.mHeader.requestLayout();
    }
}
