/*
 * Runs when the user cancels NetworkPayView's progress dialog. It drops every counted share at
 * once, closes the dialog, asks NetworkManager to cancel the task for the param that created the
 * dialog, then calls onNetCancel.
 */
package qunar.sdk.pay.view.payview;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkManager;
import qunar.sdk.pay.net.NetworkParam;

class NetworkPayViewCancelListener implements DialogInterface.OnCancelListener{

	final NetworkPayView view;
	final NetworkParam param;

	NetworkPayViewCancelListener(NetworkPayView view, NetworkParam param) {
		this.view = view;
		this.param = param;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		view.progressCount =0;
		if (view.progressDialog !=null) {
			view.progressDialog.dismiss();
		}
		view.progressDialog = null;
		NetworkManager.getInstance().cancelTaskByParam(this.param);
		view.onNetCancel();
	}
}
