/*
 * Dialog button handler that closes OrderSearchActivity and then dismisses the dialog.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    	final OrderSearchActivity activity;
	    FinishOnClickListener(OrderSearchActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog,
				int which) {
			// finish comes before dismiss, so the activity starts to close even while the dialog
			// is still showing.
			activity.finish();
			dialog.dismiss();
		}
	}
