package com.lantalio.presentation.ui.activity.flight;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animation listener that, when the animation it watches ends, starts a 250 ms horizontal slide of
 * tvTips in CalendarActivity.
 */
final class TipsSlideListener implements Animation.AnimationListener {
    	final CalendarActivity calendarActivity;
		TipsSlideListener(CalendarActivity calendarActivity) {
			this.calendarActivity = calendarActivity;
		}

		@Override
		public final void onAnimationStart(Animation animation) {
		}

		@Override
		public final void onAnimationEnd(Animation animation) {
			// X moves from -0.8 of the parent's width to the view's own position, and Y stays at
			// 0. The tip enters from the left and ends where its layout puts it.
			TranslateAnimation tranAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.8f, TranslateAnimation.RELATIVE_TO_SELF,
					0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			tranAnimation.setDuration(250);
			calendarActivity.tvTips.startAnimation(tranAnimation);
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
		}
	}
