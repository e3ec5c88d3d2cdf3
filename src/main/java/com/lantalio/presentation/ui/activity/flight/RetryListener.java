/*
 * Retry callback that re-sends the order request of OrderSearchResultActivity, the same call
 * ReloadListener makes.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.callback.PageDataStateDelegate;

final class RetryListener implements PageDataStateDelegate {
    	final OrderSearchResultActivity activity;
		RetryListener(OrderSearchResultActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public final void onRetry() {
			// Each retry triggers one new sendOrderRequest call.
			activity.sendOrderRequest();
		}
	}
