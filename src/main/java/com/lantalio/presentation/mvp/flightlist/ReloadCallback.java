/*
 * Page-state retry handler that reloads flights through presenter.loadFlights(true, 2) and behaves
 * exactly like RefreshCallback.
 */
package com.lantalio.presentation.mvp.flightlist;

final class ReloadCallback implements com.lantalio.data.callback.PageDataStateDelegate {
    final FlightListPresenter presenter;

    ReloadCallback(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRetry() {
        presenter.loadFlights(true, 2);
    }
}
