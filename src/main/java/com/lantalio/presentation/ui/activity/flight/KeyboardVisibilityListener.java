/*
 * On each global layout pass, hides or shows the spacer and the bottom bar of OrderFillActivity
 * depending on the scroll view's height against the display height.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    	final OrderFillActivity activity;
		private final DisplayMetrics displayMetrics;
		KeyboardVisibilityListener(OrderFillActivity activity) {
			this.activity = activity;
			// The display metrics are read once here, so a later change to the screen size is not
			// picked up.
			displayMetrics = activity.getResources().getDisplayMetrics();
		}

		@Override
		public final void onGlobalLayout() {
			// For example, with a display 1920 px high, a scroll view under 1280 px hides both
			// views. The views are shown again only while the spacer is not visible, so repeated
			// passes at full height do nothing.
			if (activity.scrollView.getHeight() < displayMetrics.heightPixels * 2.0 / 3) {
				activity.space.setVisibility(View.GONE);
				activity.lltBottom.setVisibility(View.GONE);
			} else {
				if (activity.space.getVisibility() != View.VISIBLE) {
					activity.space.setVisibility(View.VISIBLE);
					activity.lltBottom.setVisibility(View.VISIBLE);
				}
			}
		}
	}
