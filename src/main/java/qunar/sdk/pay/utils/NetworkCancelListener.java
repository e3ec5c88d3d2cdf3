/*
 * Runs when the user cancels a pending request's progress dialog: it clears the activity's dialog
 * state, stops the network task matching param, then tells the activity through onNetCancel.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkManager;
import qunar.sdk.pay.net.NetworkParam;

class NetworkCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;
    final NetworkParam param;
    NetworkCancelListener(BaseActivity activity, NetworkParam param){
        this.activity = activity;
        this.param = param;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // The count goes straight to zero rather than down by one, matching the dialog being
        // closed outright below.
        activity.mProgressDialogClientCount = 0;
        if (activity.mProgressDialog != null) {
            activity.mProgressDialog.dismiss();
        }
        activity.mProgressDialog = null;
        NetworkManager.getInstance().cancelTaskByParam(param);
        activity.onNetCancel();
    }
}
