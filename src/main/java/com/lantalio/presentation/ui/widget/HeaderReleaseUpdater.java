/*
 * Animation update listener using the same math as HeaderDragUpdater: a damped offset moves the
 * content child and also sets the header view's height.
 */
package com.lantalio.presentation.ui.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class HeaderReleaseUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircleRefreshLayout refreshLayout;

    HeaderReleaseUpdater(CircleRefreshLayout circleRefreshLayout) {
        refreshLayout = circleRefreshLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The value is scaled by the interpolation of value/mHeaderHeight; for example, 100 over a
        // header 200 high multiplies 100 by whatever the interpolator returns for 0.5.
        float interpolation = refreshLayout.decelerateInterpolator.getInterpolation(floatValue / refreshLayout.mHeaderHeight) * floatValue;
        if (refreshLayout.mChildView != null) {
            refreshLayout.mChildView.setTranslationY(interpolation);
        }
        ViewGroup.LayoutParams layoutParams = refreshLayout.mHeader.getLayoutParams();
        // The height is truncated to int, then requestLayout makes the new size take effect.
        layoutParams.height = (int) interpolation;
        refreshLayout.mHeader.requestLayout();
    }
}
