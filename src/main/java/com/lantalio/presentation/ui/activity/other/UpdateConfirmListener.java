/*
 * Confirm button of MainActivity's update dialog. It dismisses the dialog, passes the activity to
 * MainActivity.access$3300, and logs the HomeUpdateDialogUpdate event; the clicked button index is
 * ignored.
 */
package com.lantalio.presentation.ui.activity.other;

import android.content.DialogInterface;

import com.lantalio.utils.LocaleEventLogger;

final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateConfirmListener(MainActivity activity1) {
        activity = activity1;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        MainActivity.access$3300(activity);
        LocaleEventLogger.logEventWithLocale("HomeUpdateDialogUpdate");
    }
}
