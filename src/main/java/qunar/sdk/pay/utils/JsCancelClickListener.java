/*
 * Cancel-button handler for a page's JavaScript confirm: closes the dialog and cancels the
 * JsResult, so the script's confirm call returns false and the page resumes.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelClickListener implements DialogInterface.OnClickListener {
    final WebChromeClientImpl outer;
    final JsResult result;

    JsCancelClickListener(WebChromeClientImpl outer, JsResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        result.cancel();
    }

}
