/*
 * Keeps the activity's isAnimationing flag in step with a bottom-bar animation: it is set true
 * when the animation starts and false when it ends.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.animation.Animation;

final class AnimationStateListener implements Animation.AnimationListener {
    	final OtaListActivity activity;
		AnimationStateListener(OtaListActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onAnimationStart(Animation animation) {
			// ListScrollToggleListener reads this flag and starts no new show or hide while it is
			// true.
			activity.isAnimationing = true;
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
		}

		@Override
		public final void onAnimationEnd(Animation animation) {
			activity.isAnimationing = false;
		}
	}
