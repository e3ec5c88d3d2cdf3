/*
 * Dialog button handler that closes its dialog and then opens the flight list through
 * openActivity, which also finishes the current activity.
 */
package com.lantalio.presentation.ui.activity.base;

import android.content.DialogInterface;

import com.lantalio.presentation.ui.activity.flight.FlightListActivity;

final class BackToListListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    BackToListListener(BaseActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openActivity(FlightListActivity.class, null);
    }
}
