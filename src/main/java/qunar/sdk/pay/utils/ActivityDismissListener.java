/*
 * Dialog button handler that closes its dialog on click; which button was pressed does not change
 * the outcome.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

class ActivityDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ActivityDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
