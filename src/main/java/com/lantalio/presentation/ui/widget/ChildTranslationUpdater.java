/*
 * Animation update listener that sets the refresh layout's content child's vertical translation to
 * the animator's current float value.
 */
package com.lantalio.presentation.ui.widget;

import android.animation.ValueAnimator;

final class ChildTranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CircleRefreshLayout refreshLayout;

    ChildTranslationUpdater(CircleRefreshLayout circleRefreshLayout) {
        refreshLayout = circleRefreshLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // mChildView may still be null because ChildViewInitializer fills it from getChildAt(0),
        // so the update is skipped then.
        if (refreshLayout.mChildView != null) {
            refreshLayout.mChildView.setTranslationY(floatValue);
        }
    }
}
