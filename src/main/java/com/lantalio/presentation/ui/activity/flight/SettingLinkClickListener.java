/*
 * Opens the link chosen in a settings list dialog. The dialog is closed and the URL at the picked
 * index is shown through an ACTION_VIEW intent.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SettingLinkClickListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.SettingActivity activity;
    final String urls[];



    SettingLinkClickListener(SettingActivity settingactivity, String as[]) {
        activity = settingactivity;
        urls = as;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // The index comes from the dialog's item order, so urls must line up with the items shown.
        String s = urls[i];
        // If no app can handle the URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
        activity.startActivity(intent);
    }
}
