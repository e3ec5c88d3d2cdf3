/*
 * Retry hook for the order page: it runs the fragment's login-success handling, then logs the
 * OrderListWithTicketLogin event through LocaleEventLogger.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.utils.LocaleEventLogger;

final class OrderListLoginCallback implements PageDataStateDelegate {
    final OrderListFragment fragment;

    OrderListLoginCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        fragment.onLoginSuccess();
        LocaleEventLogger.logEventWithLocale("OrderListWithTicketLogin");
    }
}
