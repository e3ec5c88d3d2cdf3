/*
 * Load-more callback that requests orders on the current orderTab, passing 2 as the second
 * argument.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreCallback;

final class OrderTabLoadMoreListener implements LoadMoreCallback {
    	final OrderSearchResultActivity activity;
		OrderTabLoadMoreListener(OrderSearchResultActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onLoadMore() {
			// Uses the same call as pull-to-refresh, only with 2 instead of 1.
			activity.requestOrders(activity.orderTab, 2);
		}
	}
