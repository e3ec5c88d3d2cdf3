/*
 * When the popup closes, restores the activity window's alpha to 1.0, which is fully opaque.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.PopupWindow;

import com.lantalio.utils.WindowSpanUtils;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    	final OrderFillActivity activity;
		PopupDismissListener(OrderFillActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onDismiss() {
			// Sets 1.0 whatever alpha the popup's opening left behind.
			WindowSpanUtils.setWindowAlpha(activity.getWindow(), 1.0f);
		}
	}
