/*
 * Handles cancellation of BasePayView's shared progress dialog. It clears the dialog and count,
 * asks NetworkManager to cancel the task for the param that built the dialog, then calls the
 * view's onNetCancel hook.
 */
package qunar.sdk.pay.view.payview;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkManager;
import qunar.sdk.pay.net.NetworkParam;

class BasePayViewCancelListener implements DialogInterface.OnCancelListener {
    final BasePayView view;
    final NetworkParam param;

    BasePayViewCancelListener(BasePayView view, NetworkParam param) {
        this.view = view;
        this.param = param;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        view.progressCount = 0;
        if (view.progressDialog != null) {
            view.progressDialog.dismiss();
        }
        view.progressDialog = null;
        NetworkManager.getInstance().cancelTaskByParam(this.param);
        view.onNetCancel();
    }
}
