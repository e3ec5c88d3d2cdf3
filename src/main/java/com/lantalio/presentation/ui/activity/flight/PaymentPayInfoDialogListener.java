/*
 * Dialog button that pays with the SDKPayInfo captured when the dialog was built. It closes the
 * dialog and then hands that info to the payment presenter.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

import com.lantalio.data.bean.result.SDKPayInfo;

final class PaymentPayInfoDialogListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.PaymentActivity activity;



    final SDKPayInfo payInfo;



    PaymentPayInfoDialogListener(PaymentActivity activity1, SDKPayInfo sdkPayInfo1) {
        activity = activity1;
        payInfo = sdkPayInfo1;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // The info is set before payNow, so the payment runs with this dialog's data.
        activity.payPresenter.setPayInfo(payInfo);
        activity.payPresenter.payNow();
    }
}
