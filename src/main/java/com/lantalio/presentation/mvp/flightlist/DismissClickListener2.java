/*
 * Dialog click handler: for any button, it closes the dialog and then calls
 * presenter.goHomeSearch(), so the dialog is gone before navigation starts.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
    final FlightListPresenter presenter;

    DismissClickListener2(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        presenter.goHomeSearch();
    }
}
