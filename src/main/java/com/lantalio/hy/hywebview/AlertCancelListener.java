/*
 * Resolves a JavaScript alert as cancelled when its dialog is dismissed by back press or outside
 * touch, after closing the dialog.
 */
package com.lantalio.hy.hywebview;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertCancelListener implements DialogInterface.OnCancelListener
{
    final JsResult result;
    final BridgeChromeClient owner;

    AlertCancelListener(BridgeChromeClient client, JsResult res)
    {
        owner = client;
        result = res;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        dialog.dismiss();
        result.cancel();
    }
}
