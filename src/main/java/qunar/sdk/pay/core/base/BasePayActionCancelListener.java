/*
 * Cancels the network request behind a progress dialog when the user cancels it, clearing the
 * action's dialog state so the next blocking request opens a new dialog.
 */
package qunar.sdk.pay.core.base;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkManager;
import qunar.sdk.pay.net.NetworkParam;

class BasePayActionCancelListener implements DialogInterface.OnCancelListener {

	final BasePayAction action;

	final NetworkParam param;

	BasePayActionCancelListener(final BasePayAction action,
			final NetworkParam matchParam) {
		this.action = action;
		this.param = matchParam;
	}

	@Override
	public void onCancel(DialogInterface di) {
		((BasePayAction) action).progressCount = 0;
		if (((BasePayAction) action).progressDialog != null) {
			((BasePayAction) action).progressDialog.dismiss();
		}
		((BasePayAction) action).progressDialog = null;
		NetworkManager.getInstance().cancelTaskByParam(param);
		action.onNetCancel();
	}
}
