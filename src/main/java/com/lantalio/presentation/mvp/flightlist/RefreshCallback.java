/*
 * Page-state retry handler: each retry calls presenter.loadFlights(true, 2), the same call
 * ReloadCallback and ReloadCallbackTwo make.
 */
package com.lantalio.presentation.mvp.flightlist;

final class RefreshCallback implements com.lantalio.data.callback.PageDataStateDelegate {
    final FlightListPresenter presenter;

    RefreshCallback(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetry() {
        presenter.loadFlights(true, 2);
    }
}
