/*
 * A dialog button listener that, for any button, closes the dialog and then has the
 * OrderFillPresenter request the booking data again.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    final OrderFillPresenter presenter;
    
    DismissClickListener(final OrderFillPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.presenter.requestBookingData();
    }
}
