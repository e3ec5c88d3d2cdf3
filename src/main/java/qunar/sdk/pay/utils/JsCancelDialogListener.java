/*
 * Handles a confirm dialog cancelled by the user, such as with the back key, by cancelling the
 * JsResult so the waiting script is not left blocked.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelDialogListener implements DialogInterface.OnCancelListener {
    final WebChromeClientImpl outer;
    final JsResult result;

    JsCancelDialogListener(WebChromeClientImpl outer, JsResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        result.cancel();
    }

}
