/*
 * Button click listener for a JavaScript dialog. It dismisses the dialog and confirms the pending
 * JsResult, so the page's blocked alert or confirm call resumes as accepted.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
    final WebChromeClientImpl owner;
    final JsResult result;

    JsConfirmListener(WebChromeClientImpl owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        result.confirm();
    }
}
