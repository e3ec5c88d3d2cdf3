/*
 * Load-more callback for the order list that calls loadOrders with 2, where
 * OrderListRefreshListener passes 1.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreCallback;

final class OrderListLoadMoreListener implements LoadMoreCallback {
    final OrderListFragment fragment;

    OrderListLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.presenter.loadOrders(2);
    }
}
