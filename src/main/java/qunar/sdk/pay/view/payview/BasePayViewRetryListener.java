/*
 * Positive-button handler for the error alert. It closes the alert, then starts the same request
 * again with the failed param unchanged and the view's handler.
 */
package qunar.sdk.pay.view.payview;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;

class BasePayViewRetryListener implements DialogInterface.OnClickListener {
    final BasePayView view;
    final NetworkParam param;

    BasePayViewRetryListener(BasePayView view, NetworkParam param) {
        this.view = view;
        this.param = param;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Request.startRequest(param, view.handler);
    }
}
