/*
 * Dialog button handler that dismisses the dialog and then opens FlightListActivity with no
 * extras.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class FlightListRedirectListener implements DialogInterface.OnClickListener {
	final OtaListActivity activity;
	FlightListRedirectListener(OtaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.openActivity(FlightListActivity.class, null);
	}
}
