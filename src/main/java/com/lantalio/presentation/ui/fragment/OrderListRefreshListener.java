/*
 * Pull-to-refresh handler for the order list; it calls loadOrders with 1, where load-more passes
 * 2.
 */
package com.lantalio.presentation.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.presenter.loadOrders(1);
    }
}
