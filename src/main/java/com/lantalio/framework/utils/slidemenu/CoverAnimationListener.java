/*
 * Listener for the slide-out animation on the cover image. It blocks clicks while the cover moves.
 * At the end it replaces the animation's fill-after translation with a real AbsoluteLayout
 * position at -offset, so the cover stays put and its touch area matches where it is drawn.
 */
package com.lantalio.framework.utils.slidemenu;

import android.view.animation.Animation;
import android.widget.AbsoluteLayout;

final class CoverAnimationListener implements Animation.AnimationListener {
	final SlideMenuController controller;
	final int offset;

	CoverAnimationListener(final SlideMenuController instance, final int offset) {
		this.controller = instance;
		this.offset = offset;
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
		controller.coverView.setAnimation(null);

		final AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, -offset, 0);
		controller.coverView.setLayoutParams(layoutParams);
	}
}
