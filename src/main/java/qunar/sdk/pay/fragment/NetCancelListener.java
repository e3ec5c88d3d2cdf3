/*
 * Cancelling the network progress dialog clears the fragment's progress counter and dialog,
 * cancels the pending request matching the same NetworkParam, then tells the fragment through
 * onNetCancel so it can react to the aborted call.
 */
package qunar.sdk.pay.fragment;

import android.content.DialogInterface;

import qunar.sdk.pay.net.NetworkManager;
import qunar.sdk.pay.net.NetworkParam;

class NetCancelListener implements DialogInterface.OnCancelListener {

    final BaseFragment fragment;
    final NetworkParam param;

    NetCancelListener(BaseFragment baseFragment, NetworkParam param) {
        this.fragment = baseFragment;
        this.param = param;
    }

    @Override
    public void onCancel(DialogInterface arg0) {

        fragment.progressCount = 0;
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        fragment.progressDialog = null;
        NetworkManager.getInstance().cancelTaskByParam(param);
        fragment.onNetCancel();
    }
}
