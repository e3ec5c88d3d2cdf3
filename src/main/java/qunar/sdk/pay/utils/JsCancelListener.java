/*
 * Cancel listener for a dialog shown on behalf of a page's JavaScript prompt. It dismisses the
 * dialog and cancels the pending JsResult, so the page's blocked call resumes as declined.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener {
    final WebChromeClientImpl owner;
    final JsResult result;

    JsCancelListener(WebChromeClientImpl owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        result.cancel();
    }
}
