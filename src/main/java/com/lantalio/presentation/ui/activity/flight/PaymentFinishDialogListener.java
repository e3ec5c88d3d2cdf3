/*
 * Dialog button on the payment screen that opens the flight list and then finishes the payment
 * activity, so it is removed from the back stack.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class PaymentFinishDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.openActivity(FlightListActivity.class, null);
        activity.finish();
    }

    final com.lantalio.presentation.ui.activity.flight.PaymentActivity activity;



    PaymentFinishDialogListener(PaymentActivity paymentactivity) {
        activity = paymentactivity;
    }
}
