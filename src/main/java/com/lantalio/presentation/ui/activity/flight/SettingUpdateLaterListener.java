/*
 * The "later" button of the settings update dialog. It only closes the dialog and logs
 * "SettingUpdateDialogLater"; no update is started.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

import com.lantalio.utils.LocaleEventLogger;

final class SettingUpdateLaterListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.SettingActivity activity;



    SettingUpdateLaterListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        LocaleEventLogger.logEventWithLocale("SettingUpdateDialogLater");
    }
}
