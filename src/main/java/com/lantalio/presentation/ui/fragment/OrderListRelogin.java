/*
 * Retry hook for the order page that re-requests orders through the presenter, without the login
 * handling of OrderListLoginCallback.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.data.callback.PageDataStateDelegate;

final class OrderListRelogin implements PageDataStateDelegate {
    final OrderListFragment fragment;

    OrderListRelogin(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        fragment.presenter.requestOrders();
    }
}
