/*
 * Handles the OK button of a JavaScript alert dialog. It closes the dialog, then confirms the held
 * JsResult so the page's alert call returns.
 */
package com.lantalio.hy.hywebview;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertOkListener implements DialogInterface.OnClickListener
{
    final JsResult result;
    final BridgeChromeClient owner;

    AlertOkListener(BridgeChromeClient client, JsResult res)
    {
        owner = client;
        result = res;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        result.confirm();
    }
}
