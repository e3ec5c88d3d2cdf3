/*
 * Click handler that asks the flight list presenter to show the filter. The clicked view is
 * ignored.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class FlightListActionClickListener implements View.OnClickListener {

    final FlightListActivity activity;

    FlightListActionClickListener(FlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.flightListPresenter.showFilter();
    }
}
