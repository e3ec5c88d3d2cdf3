/*
 * Dialog button handler that dismisses the dialog and then reloads the OTA detail of the activity.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class ReloadDialogListener implements DialogInterface.OnClickListener {
    	final OtaListActivity activity;
		ReloadDialogListener(OtaListActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			activity.reloadOtaDetail();
		}
	}
