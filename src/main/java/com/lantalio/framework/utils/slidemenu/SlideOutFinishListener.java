/*
 * Listener for the slide-in animation started on confirmation. Clicks on the cover are blocked
 * while it runs, and at the end the activity finishes.
 */
package com.lantalio.framework.utils.slidemenu;

import android.view.animation.Animation;

final class SlideOutFinishListener implements Animation.AnimationListener {
	final SlideMenuController controller;

	SlideOutFinishListener(final SlideMenuController instance) {
		this.controller = instance;
	}

	@Override
	public void onAnimationStart(final Animation animation) {
		controller.coverView.setClickable(false);
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		controller.coverView.setClickable(true);

		controller.activity.finish();
		// Called right after finish, overridePendingTransition(0, 0) turns off the system exit
		// animation, since the slide already served as one.
		controller.activity.overridePendingTransition(0, 0);
	}
}
