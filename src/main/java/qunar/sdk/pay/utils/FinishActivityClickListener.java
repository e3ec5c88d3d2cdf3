/*
 * Dialog button handler that closes the dialog and ends the activity only when no payment data is
 * loaded in the cashier.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    FinishActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getPayManager is null before setCashierData runs and again after release.
        if (QCashier.getCashier() == null
                || (QCashier.getCashier() != null && QCashier.getCashier().getPayManager() == null)) {
            activity.finish();
        }
    }

}
