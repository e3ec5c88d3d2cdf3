/*
 * Page-state retry handler for the server-error case in handleOrderResult: onRetry submits again
 * through presenter.submitInterOrder(false); there is no dialog to dismiss.
 */
package com.lantalio.utils;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;

final class OrderSubmitFailCallback implements PageDataStateDelegate {
	final OrderFillPresenter presenter;

    OrderSubmitFailCallback( OrderFillPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetry() {
        presenter.submitInterOrder( false );
    }
}
