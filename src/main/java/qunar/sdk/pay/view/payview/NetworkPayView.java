/*
 * Layout view for network-backed payment screens hosted in a CashierActivity, using the same
 * reference-counted progress dialog logic as BasePayView. Blocking requests open one shared
 * ProgressDialog on start, each end or error releases one share, and the dialog closes when the
 * count reaches 0. Errors and alerts are handed to the activity's showNetworkError and
 * showAlertMessage instead of being built here. NetworkPayViewCancelListener resets progressDialog
 * and progressCount directly, so both stay package-visible.
 */
package qunar.sdk.pay.view.payview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.net.HandlerCallbacks.SDKCallback;
import qunar.sdk.pay.net.NetworkListener;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.utils.AppLogger;

public class NetworkPayView extends LinearLayout implements View.OnClickListener, NetworkListener {
    /**
     * Initialized at the field declaration, so it exists right after the superclass constructor
     * and before either constructor body runs.
     */
    protected Handler handler = new Handler(new SDKCallback(this));
    public CashierActivity activity;

    @Override
    public void onClick(View v) {
    }

    public NetworkPayView(Context context, AttributeSet attr) {
        super(context, attr);
        // The context must be a CashierActivity, and any other context throws ClassCastException
        // here.
        activity = (CashierActivity) context;
    }

    public NetworkPayView(Context context) {
        super(context);
        activity = (CashierActivity) context;
    }

    @Override
    public void onNetStart(final NetworkParam param) {
        if (param.block) {
            onShowProgress(param);
        }
    }

    @Override
    public void onNetEnd(final NetworkParam param) {
        if (param.block) {
            onCloseProgress(param);
        }
    }

    @Override
    public void onNetError(final NetworkParam param, final int resId) {
        if (param.block) {
            // The activity shows the error before this request's progress share is released.
            activity.showNetworkError(param, resId);
            onCloseProgress(param);
        }
    }

    public void showAlert(String title, String message) {
        activity.showAlertMessage(title, message);
    }

    @Override
    public void onNetCancel() {
    }

    @Override
    public void onMsgSearchComplete(final NetworkParam param) {
    }

    ProgressDialog progressDialog = null;

    int progressCount = 0;

    @Override
    public void onShowProgress(final NetworkParam param) {
        // if activity finish Do not show progress,
        if (activity.isFinishing()) {
            // While finishing, no dialog is made and no share is counted, so a later close resets
            // the count to 0.
            AppLogger.logDebug("ShowProgress", " activity isFinishing cannot show progress!");
        } else {
            // Only the first blocking request builds the dialog, so its param's message, cancel
            // flag and cancel listener apply to every request sharing it.
            if (progressDialog == null) {
                Window window = activity.getWindow();
                if (null != window) {
                    AppLogger.logDebug("ShowProgress", "activity's window is not null show progress!");
                    window.makeActive();
                }
                progressDialog = new ProgressDialog(activity);
                if (!TextUtils.isEmpty(param.progressMessage)) {
                    progressDialog.setMessage(param.progressMessage);
                }
                progressDialog.setCancelable(param.cancelAble);
                progressDialog.setOnCancelListener(new NetworkPayViewCancelListener(this, param));
                progressDialog.show();
            }
            // Example: three starts give a count of 3, and the dialog survives two closes and goes
            // on the third.
            progressCount++;
        }
    }

    @Override
    public void onCloseProgress(final NetworkParam param) {
        // Without a dialog the count is reset to 0, so it never goes negative.
        if (progressDialog == null) {
            progressCount = 0;
        } else {
            progressCount--;
            if (progressCount <= 0) {
                progressCount = 0;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Nulling lets the next blocking start build a new dialog.
                progressDialog = null;
            }
        }
    }
}
