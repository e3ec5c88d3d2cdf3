/*
 * Slides a target view vertically by 50 dp to show or hide a child view, with the given duration.
 * Both methods first grow the target's layout height by the offset, so that the shifted content
 * still fits. They then hand the end step to a listener that shrinks the height back, reports
 * success and updates the shared AnimationState. The state moves through "willShow" to "show", or
 * through "willHide" to "hide".
 */
package com.lantalio.atom.browser.animation;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 动画工具类.用于项目中的动画计算和控制
 */
public final class SlideAnimator {

    public static void showWithAnimation(final View target, final View childView,int duration, final String callbackId, AnimationState status) {
        //偏移距离为50dp
        float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,target.getContext().getResources().getDisplayMetrics());
        // The child must be visible before the slide so that it is revealed as the target moves
        // down.
        childView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The height comes from the current measured height: at density 2 the offset is 100 px, so
        // 300 becomes 400, and ShowAnimationListener later returns it to 300.
        params.height = (int) (target.getHeight()+offset);
        target.setLayoutParams(params);
        // Jumping instantly to -offset lets the timed animator below slide the target down from
        // there to 0.
        ObjectAnimator upAnimator = ObjectAnimator.ofFloat(target,"translationY",-offset);
        upAnimator.setDuration(0);
        upAnimator.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(target,"translationY",0);
        animator.setDuration(duration);
        animator.addListener(new ShowAnimationListener(status,target,offset,callbackId));
        animator.start();
    }

    public static void hideWithAnimation(final View target,final View childView,int duration,final String callbackId,AnimationState status){
        float offset=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,target.getContext().getResources().getDisplayMetrics());
        int targetHeight=target.getHeight();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = (int) (targetHeight+offset);
        target.setLayoutParams(params);
        // The target slides up by the offset over the duration, and HideAnimationListener then
        // resets the position, hides the child and restores the height.
        ObjectAnimator animator=ObjectAnimator.ofFloat(target,"translationY",-offset);
        animator.setDuration(duration);
        animator.addListener(new HideAnimationListener(status,target,childView,offset,callbackId));
        animator.start();
    }
}
