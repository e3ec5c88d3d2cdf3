/*
 * Retries the server-error page shown when a response or its data is missing, reloading with
 * progress and action 2.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.callback.PageDataStateDelegate;

final class ListReloadCallback implements PageDataStateDelegate {
    final FlightListPresenter presenter;

    ListReloadCallback(final FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetry() {
        this.presenter.loadFlights(true, 2);
    }
}
