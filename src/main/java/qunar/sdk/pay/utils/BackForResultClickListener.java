/*
 * Dialog button handler that hands control back to the activity through qBackForResult with a
 * fixed tag and fixed codes, without dismissing the dialog itself.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

class BackForResultClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    BackForResultClickListener(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.qBackForResult("qunar_pay_action",
                4, -1);
    }
}
