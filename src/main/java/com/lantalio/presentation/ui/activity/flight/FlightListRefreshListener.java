package com.lantalio.presentation.ui.activity.flight;

import android.support.v4.widget.SwipeRefreshLayout;

final class FlightListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FlightListActivity activity;

    FlightListRefreshListener(FlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh passes true, while the sort click path calls reloadFlights(false).
        activity.reloadFlights(true);
    }
}
