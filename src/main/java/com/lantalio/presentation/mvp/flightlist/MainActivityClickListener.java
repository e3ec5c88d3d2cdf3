/*
 * Handles the round-trip dialog for status codes 2 and 6 to 11: it dismisses the dialog and starts
 * MainActivity. It reads the presenter's view field directly, so it must run before onDestroy
 * clears that field.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.FlightListView;
import com.lantalio.presentation.ui.activity.other.MainActivity;

final class MainActivityClickListener implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    MainActivityClickListener(final FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
        paramDialogInterface.dismiss();
        ((FlightListView) this.presenter.view).startActivity2(MainActivity.class);
    }
}
