/*
 * Dialog click handler: for any button, it closes the dialog and then asks the presenter's view to
 * open MainActivity. The view must be a FlightListView when the click arrives.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.FlightListView;
import com.lantalio.presentation.ui.activity.other.MainActivity;

final class MainActivityNavListener implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    MainActivityNavListener(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((FlightListView) presenter.view).startActivity2(MainActivity.class);
    }
}
