/*
 * Dialog click listener that finishes the given CashierActivity whichever button was pressed.
 */
package qunar.sdk.pay.activity;

import android.content.DialogInterface;

class CashierFinishListener implements DialogInterface.OnClickListener {
	final CashierActivity activity;

	CashierFinishListener(CashierActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
