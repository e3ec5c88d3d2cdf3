/*
 * Handles the OK button of the domestic round-trip popup: it dismisses the dialog and clears
 * firstRequest on the presenter's shared request, so later requests are not flagged as first.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class ResetFirstRequestClickListener implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    ResetFirstRequestClickListener(final FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
        paramDialogInterface.dismiss();
        this.presenter.listParam.firstRequest = false;
    }
}
