/*
 * Pull-to-refresh handler that asks the activity for orders on the current orderTab, passing 1 as
 * the second argument.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.support.v4.widget.SwipeRefreshLayout;

final class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    	final OrderSearchResultActivity activity;
		OrderRefreshListener(OrderSearchResultActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onRefresh() {
			// The tab is read when the refresh fires, so it follows the current orderTab.
			activity.requestOrders(activity.orderTab, 1);
		}
	}
