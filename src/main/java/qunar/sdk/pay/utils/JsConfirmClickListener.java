/*
 * OK-button handler for a page's JavaScript confirm: closes the dialog and confirms the JsResult,
 * so the script's confirm call returns true and the page continues.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
    final WebChromeClientImpl outer;
    final JsResult result;

    JsConfirmClickListener(WebChromeClientImpl outer, JsResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        result.confirm();
    }

}
