/*
 * Retry callback for paged data. onRetry reloads flights with the arguments true and 2, the same
 * call the flight list dialog's reset makes.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.callback.PageDataStateDelegate;

final class FlightListReloadListener implements PageDataStateDelegate {

    final FlightListActivity activity;

    FlightListReloadListener(FlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.flightListPresenter.loadFlights(true, 2);
    }
}
