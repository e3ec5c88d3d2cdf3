/*
 * Dialog button handler for the payment screen. It only closes the dialog it was clicked in,
 * whatever button index it receives.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    final com.lantalio.presentation.ui.activity.flight.PaymentActivity activity;



    DismissDialogListener(PaymentActivity paymentactivity) {
        activity = paymentactivity;
    }
}
