/*
 * The "update now" button of the settings update dialog. It closes the dialog, opens the app
 * market through the SettingActivity helper and then logs the event.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

import com.lantalio.utils.LocaleEventLogger;

final class SettingUpdateNowListener implements DialogInterface.OnClickListener {

    final com.lantalio.presentation.ui.activity.flight.SettingActivity activity;



    SettingUpdateNowListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }



    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        SettingActivity.openAppMarket(activity);
        LocaleEventLogger.logEventWithLocale("SettingUpdateDialogUpdate");
    }
}
