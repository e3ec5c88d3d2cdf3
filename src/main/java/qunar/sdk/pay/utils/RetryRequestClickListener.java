/*
 * Dialog button handler that closes the dialog and sends the same NetworkParam object again, with
 * replies going to the activity's mHandler.
 */
package qunar.sdk.pay.utils;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;

class RetryRequestClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final NetworkParam param;

    RetryRequestClickListener(BaseActivity activity, NetworkParam param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Request.startRequest(param, activity.mHandler);
    }
}
