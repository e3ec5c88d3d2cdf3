/*
 * Update-dialog button that only dismisses the dialog and logs the HomeUpdateDialogLater event;
 * unlike the confirm listener, it makes no call back into MainActivity.
 */
package com.lantalio.presentation.ui.activity.other;

import android.content.DialogInterface;

import com.lantalio.utils.LocaleEventLogger;

final class UpdateLaterListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateLaterListener(MainActivity activity1) {
        activity = activity1;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        LocaleEventLogger.logEventWithLocale("HomeUpdateDialogLater");
    }
}
