/*
 * Negative-button handler for the error alert, which only closes the dialog and starts no request.
 */
package qunar.sdk.pay.view.payview;

import android.content.DialogInterface;

class BasePayViewDismissListener implements DialogInterface.OnClickListener {
    final BasePayView view;

    BasePayViewDismissListener(BasePayView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
