package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class FlightListDialogClickListener implements DialogInterface.OnClickListener {

    final FlightListActivity activity;

    FlightListDialogClickListener(FlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The search is reset before the list and the reload, so loadFlights sees the cleared
        // search. The dialog closes last.
        activity.flightListPresenter.resetSearch();
        activity.clearList();
        activity.flightListPresenter.loadFlights(true, 2);
        dialog.dismiss();
    }
}
