/*
 * Dialog button on the payment screen that closes the dialog and opens the flight list. The
 * payment activity itself is left running.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class PaymentFlightListDialogListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.PaymentActivity activity;



    PaymentFlightListDialogListener(PaymentActivity activity1) {
        activity = activity1;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.openActivity(FlightListActivity.class, null);
    }
}
