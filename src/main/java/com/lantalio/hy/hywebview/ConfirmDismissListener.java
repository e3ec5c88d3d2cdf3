/*
 * Treats dismissing a confirm dialog without pressing a button, by back press or outside touch, as
 * a cancel, so the page's confirm call yields false.
 */
package com.lantalio.hy.hywebview;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmDismissListener implements DialogInterface.OnCancelListener
{
    final JsResult result;
    final BridgeChromeClient owner;

    ConfirmDismissListener(BridgeChromeClient client, JsResult res)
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
