/*
 * Plays a fixed array of animators together as one AnimatorSet and, because the runner listens to
 * every set it builds, starts a fresh set each time one ends. start() begins the first round.
 * cancel() only blocks the next restart and leaves the round already running to finish.
 */
package com.lantalio.presentation.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorGroupRunner extends AnimatorListenerAdapter {
    private boolean canceled = false;
    private Animator[] mAnmiators;

    // Restarts the whole group each time it ends, until canceled
    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            playTogether();
        }
    }

    public AnimatorGroupRunner(Animator[] animatorArr) {
        this.mAnmiators = animatorArr;
    }

    public final void start() {
        playTogether();
    }

    public final void cancel() {
        this.canceled = true;
    }

    /**
     * A new AnimatorSet is built each round, so the same Animator objects are replayed every time.
     */
    private void playTogether() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(this.mAnmiators);
        animatorSet.addListener(this);
        animatorSet.start();
    }
}
