/*
 * Finishes the show slide started by SlideAnimator.showWithAnimation. It sets the shared state to
 * "willShow" when the animation starts. At the end it takes the added offset back off the target's
 * height, reports success for the callback id to the HyView target, and sets "show".
 */
package com.lantalio.atom.browser.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.atom.browser.view.HyView;

/**
 * 补充的Animation过程监听类
 */
final class ShowAnimationListener implements Animator.AnimatorListener {

    final AnimationState status;
    final View target;
    final float offset;
    final String callbackId;

    ShowAnimationListener(AnimationState status, View target, float offset, String callbackId) {
        this.status = status;
        this.target = target;
        this.offset = offset;
        this.callbackId = callbackId;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        status.setState("willShow");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int targetHeight=target.getHeight();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The height grown by the offset before the slide is taken back here: with a 100 px
        // offset, 400 returns to 300.
        params.height = (int) (targetHeight-offset);
        target.setLayoutParams(params);
        ((HyView)target).sendCallbackSuccess(callbackId, null);
        status.setState("show");
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
