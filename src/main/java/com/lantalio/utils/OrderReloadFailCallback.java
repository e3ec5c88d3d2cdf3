/*
 * Page-state retry handler for the server-error case in validateOrderResult: onRetry calls
 * presenter.submitInlandOrder(false), while the status-10 continue button passes true.
 */
package com.lantalio.utils;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;

final class OrderReloadFailCallback implements PageDataStateDelegate {
	final OrderFillPresenter presenter;

    OrderReloadFailCallback( OrderFillPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetry() {
        presenter.submitInlandOrder( false );
    }
}
