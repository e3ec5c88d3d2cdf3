/*
 * Dialog click listener for the pay-success button. It dismisses the dialog and calls
 * requestPostPay on the given action, casting by type to PaypalPayAction or WapPayAction. Any
 * other action, null included, is ignored.
 */
package qunar.sdk.pay.activity;

import android.content.DialogInterface;

import qunar.sdk.pay.core.action.PaypalPayAction;
import qunar.sdk.pay.core.action.WapPayAction;
import qunar.sdk.pay.core.base.BasePayAction;

class WapPayConfirmListener implements DialogInterface.OnClickListener {
	final CashierActivity activity;
	final BasePayAction action;

	WapPayConfirmListener(CashierActivity activity, BasePayAction action) {
		this.activity = activity;
		this.action = action;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (action instanceof PaypalPayAction) {
			((PaypalPayAction) action).requestPostPay();
		} else if (action instanceof WapPayAction) {
			((WapPayAction) action).requestPostPay();
		}
	}
}
