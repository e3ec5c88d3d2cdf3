/*
 * Finishes the hide slide started by SlideAnimator.hideWithAnimation. It sets the shared state to
 * "willHide" when the animation starts. At the end it snaps the target back to its resting
 * position, hides the child, removes the extra height, reports success for the callback id and
 * sets "hide". The target must be a HyView, or the cast in onAnimationEnd fails.
 */
package com.lantalio.atom.browser.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.atom.browser.view.HyView;

final class HideAnimationListener implements Animator.AnimatorListener {

    final AnimationState status;
    final View target;
    final View childView;
    /**
     * The pixel distance that hideWithAnimation added to the target's height, which is subtracted
     * again at the end.
     */
    final float offset;
    final String callbackId;

    HideAnimationListener(AnimationState status, View target, View childView, float offset, String callbackId) {
        this.status = status;
        this.target = target;
        this.childView = childView;
        this.offset = offset;
        this.callbackId = callbackId;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        status.setState("willHide");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A zero-duration animator puts translationY back to 0 at once, undoing the upward slide
        // before the layout changes.
        ObjectAnimator animator=ObjectAnimator.ofFloat(target,"translationY",0);
        animator.setDuration(0);
        animator.start();
        childView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // getHeight here is the grown height, so subtracting the offset gives back the height from
        // before the hide: with a 100 px offset, 400 becomes 300.
        params.height = (int) (target.getHeight()-offset);
        target.setLayoutParams(params);
        ((HyView)target).sendCallbackSuccess(callbackId, null);
        status.setState("hide");
    }

    /**
     * Cancelling does nothing here, because Android still calls onAnimationEnd after a cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
