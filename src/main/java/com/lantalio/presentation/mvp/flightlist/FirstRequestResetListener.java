/*
 * Dialog click handler: for any button, it closes the dialog and sets the presenter's
 * listParam.firstRequest to false, without starting a new load itself.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class FirstRequestResetListener implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    FirstRequestResetListener(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        presenter.listParam.firstRequest = false;
    }
}
