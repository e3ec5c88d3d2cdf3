/*
 * Dialog button handler whose click closes the dialog it is attached to, leaving the activity and
 * any other state untouched.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ActivityDismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
