/*
 * Applies a choice from the card-type list dialog to the passenger form and re-checks the submit
 * state.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class CardTypeSelectListener implements DialogInterface.OnClickListener {
    	final PassengerAddActivity activity;
		CardTypeSelectListener(PassengerAddActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// which is used as an index into cardTypeList, so the dialog items must be listed in
			// the same order.
			activity.updateCardTypeView(activity.cardTypeList.get(which));
			activity.refreshSubmitState();
		}
	}
