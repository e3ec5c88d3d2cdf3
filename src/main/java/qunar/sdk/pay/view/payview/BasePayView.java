/*
 * Base layout view that reacts to network request callbacks. For blocking requests it shows one
 * shared, reference-counted progress dialog, and on failure it shows an error alert with Retry and
 * Cancel buttons. onNetStart, onNetEnd and onNetError act only when the request's block flag is
 * set, and route to onShowProgress, onCloseProgress and showErrorDialog. progressDialog and
 * progressCount are package-visible because BasePayViewCancelListener resets them when the user
 * cancels the dialog. Each view builds its own Handler on SDKCallback, and the retry path passes
 * it back into Request.startRequest.
 */
package qunar.sdk.pay.view.payview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import qunar.sdk.pay.R;
import qunar.sdk.pay.net.HandlerCallbacks.SDKCallback;
import qunar.sdk.pay.net.NetworkListener;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.utils.AppLogger;

public abstract class BasePayView extends LinearLayout implements View.OnClickListener, NetworkListener {
    protected final LayoutInflater inflater;

    protected Handler handler;

    /**
     * Set by casting the constructor context, so a context that is not an Activity throws
     * ClassCastException when the view is built.
     */
    protected Activity activity;

    /**
     * Only one dialog exists at a time, and progressCount counts the blocking requests currently
     * sharing it.
     */
    ProgressDialog progressDialog = null;
    int progressCount = 0;

    @Override
    public void onClick(View v) {
    }

    public BasePayView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.handler = new Handler(new SDKCallback(this));
        activity = (Activity) context;
    }

    public BasePayView(Context context, AttributeSet attr) {
        super(context, attr);
        inflater = LayoutInflater.from(context);
        handler = new Handler(new SDKCallback(this));
        activity = (Activity) context;
    }

    @Override
    public void onMsgSearchComplete(final NetworkParam param) {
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
        // The alert is shown before the progress share is released, so a failed request frees its
        // share of the dialog just as a finished one does.
        if (param.block) {
            showErrorDialog(param, resId);
            onCloseProgress(param);
        }
    }

    @Override
    public void onNetCancel() {
    }

    @Override
    public void onShowProgress(final NetworkParam param) {
        // if activity finish Do not show progress,
        if (activity.isFinishing()) {
            // While finishing, no dialog is made and the count is not raised, so a later
            // onCloseProgress finds no dialog and resets the count to 0.
            AppLogger.logDebug("ShowProgress", " activity isFinishing cannot show progress!");
        } else {
            // Only the first blocking request builds the dialog. Later ones reuse it with the
            // first request's message, cancelable flag and cancel listener, and that listener
            // keeps the first param.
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
                // cancelAble decides whether the Back key can cancel the dialog, and cancelling
                // runs BasePayViewCancelListener.
                progressDialog.setCancelable(param.cancelAble);
                progressDialog
                        .setOnCancelListener(new BasePayViewCancelListener(this, param));
                progressDialog.show();
            }
            // Example: two blocking requests start, the count goes 1 then 2, and one dialog is on
            // screen.
            progressCount++;
        }
    }

    @Override
    public void onCloseProgress(final NetworkParam param) {
        // With no dialog there is nothing to close, so the count is forced to 0 instead of going
        // negative.
        if (progressDialog == null) {
            progressCount = 0;
        } else {
            // Continuing the example, the first end drops the count to 1 and the dialog stays, and
            // the second drops it to 0 and dismisses it.
            progressCount--;
            if (progressCount <= 0) {
                progressCount = 0;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Cleared so that the next blocking request builds a fresh dialog.
                progressDialog = null;
            }
        }
    }

    /**
     * Builds a modal alert for a failed blocking request, where Retry resends the same param and
     * Cancel only closes the alert.
     */
    private void showErrorDialog(final NetworkParam param, final int errorId) {
        AlertDialog.Builder dialog;
        // The Builder constructor that takes a theme exists from API level 11, so older devices
        // fall back to the default theme.
        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
        } else {
            dialog = new AlertDialog.Builder(getContext());
        }
        // An error id of 1002 selects the network-error text, and every other id selects the
        // service-error text.
        dialog
                .setTitle(getResources().getString(R.string.qmp_sdk_tips_tip))
                .setMessage(
                        errorId == 1002 ? getResources()
                                .getString(R.string.qmp_sdk_tips_net_error) : getResources()
                                .getString(R.string.qmp_sdk_tips_service_error))
                .setPositiveButton(
                        getResources().getString(R.string.qmp_sdk_tips_retry),
                        new BasePayViewRetryListener(this, param))
                .setNegativeButton(
                        getResources().getString(R.string.qmp_sdk_tips_cancel),
                        new BasePayViewDismissListener(this));
        AlertDialog alertDialog = dialog.create();
        // Touching outside cannot close the alert, so the user has to choose Retry or Cancel.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
