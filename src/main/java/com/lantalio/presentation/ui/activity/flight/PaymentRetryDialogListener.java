/*
 * Dialog button on the payment screen that closes the dialog and opens the order detail, passing
 * the presenter's flag for whether the order came from order fill.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class PaymentRetryDialogListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.PaymentActivity activity;



    PaymentRetryDialogListener(PaymentActivity activity1) {
        activity = activity1;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.openOrderDetail(activity.payPresenter.isFromOrderFill());
    }
}
