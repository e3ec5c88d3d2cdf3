/*
 * Dialog item listener that uses the clicked index to pick an entry from the urls array and opens
 * it with an ACTION_VIEW intent started from the given activity.
 */
package com.lantalio.presentation.ui.activity.other;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpenListener implements android.content.DialogInterface.OnClickListener {
    final Activity activity;
    final String urls[];

    public UrlOpenListener(Activity mainactivity, String as[]) {
        activity = mainactivity;
        urls = as;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        // The index must fall within urls, so choosing item 2 opens urls[2]; the dialog is already
        // dismissed before the intent is built.
        String s = urls[i];
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
    }
}
