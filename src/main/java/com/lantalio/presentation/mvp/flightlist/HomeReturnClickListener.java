/*
 * Handles the round-trip status -1 dialog: it dismisses the dialog and sends the user to the home
 * search with the current dates via goHomeSearch.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class HomeReturnClickListener implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    HomeReturnClickListener(final FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
        paramDialogInterface.dismiss();
        this.presenter.goHomeSearch();
    }
}
