/*
 * Hides the bottom layout when the finger moves up and shows it when the finger moves down. It
 * does nothing when the content fits on screen.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.MotionEvent;
import android.view.View;

import com.lantalio.utils.ScreenUtils;

final class ListScrollToggleListener implements View.OnTouchListener {
    	final OtaListActivity activity;
        /**
         * This is the Y position of the previous touch event; each move compares against it and
         * then replaces it.
         */
        private float lastY;
        ListScrollToggleListener(OtaListActivity activity) {
			this.activity = activity;
		}

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			// content fits on screen, the bottom layout stays as it is
			if ((activity.scrollView.getChildAt(0).getMeasuredHeight() + ScreenUtils.dipToPx(60.0f) * 2.0f) < activity.scrollView.getHeight()) {
				return false;
			}
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float nextY = event.getY();
				// A move of more than 3 px is needed. For example, lastY 500 and nextY 496 hides
				// the layout, but 498 does nothing.
				if (activity.isShow && !activity.isAnimationing && nextY < lastY - 3) {
					activity.hideBottomView(activity.bottomLayout);
					activity.bottomLayout.setVisibility(View.GONE);
				}
				else if (!activity.isShow && !activity.isAnimationing && nextY > lastY + 3) {
					activity.showBottomView(activity.bottomLayout);
					activity.bottomLayout.setVisibility(View.VISIBLE);
				}
			
				lastY = nextY;
				break;
			}
			// Returning false lets the scroll view still handle the touch.
			return false;
		}
	}
