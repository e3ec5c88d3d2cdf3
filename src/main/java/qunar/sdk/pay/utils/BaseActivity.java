/*
 * Base activity for the pay SDK screens. It keeps a state bundle across recreation, reacts to
 * network callbacks for blocking requests, and offers shared dialogs and result helpers. Start,
 * end and error callbacks whose param has block set drive one shared progress dialog through a
 * reference count, so overlapping blocking requests show a single dialog that closes only after
 * the last one ends. Blocking errors also open a retry/cancel dialog. Dialog builders use the Holo
 * Light themed constructor on API 11 and above.
 */
package qunar.sdk.pay.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import qunar.sdk.pay.R;
import qunar.sdk.pay.net.HandlerCallbacks.SDKCallback;
import qunar.sdk.pay.net.NetworkListener;
import qunar.sdk.pay.net.NetworkParam;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, NetworkListener {

    /**
     * Activity state, taken from the saved instance bundle when recreating, else from the launch
     * Intent's extras, else an empty bundle; never null after onCreate.
     */
    protected Bundle mBundle;

    /**
     * Messages posted here are handled by an SDKCallback bound to this activity.
     */
    protected Handler mHandler = new Handler(new SDKCallback(this));

    /**
     * Shared progress dialog, non-null only while at least one blocking request holds it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Number of show calls not yet matched by a close; the dialog is dismissed when this drops to
     * zero.
     */
    int mProgressDialogClientCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mBundle = savedInstanceState;
        } else {
            mBundle = getIntent().getExtras();
        }
        if (mBundle == null) {
            mBundle = new Bundle();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mBundle != null) {
            // Copying mBundle into outState makes the next onCreate pick it up again as mBundle.
            outState.putAll(mBundle);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Empty default hooks; subclasses override the ones they need.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {

    }

    @Override
    public void onNetStart(NetworkParam param) {
        // Only blocking requests touch the progress dialog; others leave it and its count alone.
        if (param.block) {
            onShowProgress(param);
        }
    }

    @Override
    public void onNetEnd(NetworkParam param) {
        if (param.block) {
            onCloseProgress(param);
        }
    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        // The error dialog is shown first, then this request's hold on the progress dialog is
        // released.
        if (param.block) {
            showNetworkError(param, errCode);
            onCloseProgress(param);
        }
    }

    @Override
    public void onNetCancel() {

    }

    @Override
    public void onShowProgress(NetworkParam param) {
        // Returning here also skips the count increment, so a later close finds no dialog and just
        // resets the count to zero.
        if (isFinishing()) {
            AppLogger.logDebug("ShowProgress", " activity isFinishing cannot show progress!");
            return;
        }
        // Only the first caller creates the dialog, so its message, cancelability and cancel
        // listener come from that caller's param; later callers only add to the count.
        if (null == mProgressDialog) {
            Window window = getWindow();
            if (null != window) {
                AppLogger.logDebug("ShowProgress", "activity's window is not null show progress!");
                window.makeActive();
            }
            mProgressDialog = new ProgressDialog(BaseActivity.this);

            if (!TextUtils.isEmpty(param.progressMessage)) {
                mProgressDialog.setMessage(param.progressMessage);
            }
            mProgressDialog.setCancelable(param.cancelAble);
            mProgressDialog.setOnCancelListener(new NetworkCancelListener(this, param));
            mProgressDialog.show();
        }
        // Example: two blocking requests take the count from 0 to 1 (dialog shown) and then to 2;
        // the first end takes it to 1 and the dialog stays; the second end takes it to 0 and the
        // dialog is dismissed.
        mProgressDialogClientCount++;

    }


    @Override
    public void onCloseProgress(NetworkParam param) {
        // With no dialog the count is reset, which absorbs closes that have no matching show.
        if (null == mProgressDialog) {
            mProgressDialogClientCount = 0;
        } else {
            mProgressDialogClientCount--;
            // Clamping at zero keeps extra closes from driving the count negative.
            if (mProgressDialogClientCount <= 0) {
                mProgressDialogClientCount = 0;
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = null;
            }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Modal message whose single negative button runs the caller's listener; neither Back nor an
     * outside touch closes it.
     */
    public void showAlertMessage(String title, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = null;
        // The Builder constructor that takes a theme exists from API 11, so older versions use the
        // plain builder.
        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle(title).setMessage(msg)
                    .setNegativeButton(getResources().getString(R.string.qmp_sdk_tips_sure), listener).setCancelable(false).create();
        } else {
            dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                    .setNegativeButton(getResources().getString(R.string.qmp_sdk_tips_sure), listener).setCancelable(false).create();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same modal message, but the button is wired to ActivityDismissListener on API 11 and above
     * and to ActivityDismissClickListener below that.
     */
    public void showAlertMessage(String title, String msg) {
        AlertDialog dialog = null;
        if (Build.VERSION.SDK_INT >= 11) {
            dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle(title).setMessage(msg)
                    .setNegativeButton(getResources().getString(R.string.qmp_sdk_tips_sure), new ActivityDismissListener(this))
                    .setCancelable(false).create();
        } else {
            dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                    .setNegativeButton(getResources().getString(R.string.qmp_sdk_tips_sure), new ActivityDismissClickListener(this))
                    .setCancelable(false).create();
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showNetworkError(final NetworkParam param, int errorcode) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 11) {
            builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // errorcode 1002 selects the qmp_sdk_tips_net_error text and any other code selects the
        // service-error text. Retry passes the same param to RetryRequestClickListener, and Cancel
        // uses FinishActivityClickListener.
        builder.setTitle(getResources().getString(R.string.qmp_sdk_tips_tip)).setMessage(
                (errorcode == 1002) ? getResources().getString(R.string.qmp_sdk_tips_net_error)
                        : getResources().getString(R.string.qmp_sdk_tips_service_error))
                .setPositiveButton(getResources().getString(R.string.qmp_sdk_tips_retry), new RetryRequestClickListener(this, param))
                .setNegativeButton(getResources().getString(R.string.qmp_sdk_tips_cancel), new FinishActivityClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void hideSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // 没有焦点视图时忽略
        }
    }

    // 全屏并去掉标题栏
    protected void setTransparent() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        getWindow().setAttributes(attrs);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before content is set, so this method has to be called
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setFlags with value 0 and this mask clears LAYOUT_IN_SCREEN and LAYOUT_INSET_DECOR while
        // leaving FULLSCREEN set.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
    }

    /**
     * Hands a single int extra under key, with resultCode, back to the starting activity and then
     * finishes this one.
     */
    public void qBackForResult(String key, int value, int resultCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        intent.putExtras(bundle);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Asks before leaving the cashier. The continue button has no listener, so it only closes the
     * dialog, while the exit button runs BackForResultClickListener.
     */
    public void showLeaveCashierDialog() {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 11) {
            builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getResources().getString(R.string.qmp_sdk_tips_tip))
                .setMessage(getResources().getString(R.string.qmp_sdk_sure_exit_cashier))
                .setPositiveButton(getResources().getString(R.string.qmp_sdk_continue_pay), null)
                .setNegativeButton(getResources().getString(R.string.qmp_sdk_exit_cashier), new BackForResultClickListener(this))
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On API 23 and above, both the down and up events of Enter or Back hide the keyboard and
        // re-apply hidden navigation in immersive mode. The event is always passed on to super
        // afterwards, so normal Back handling still runs.
        if (((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_BACK))
                && (Build.VERSION.SDK_INT >= 23)) {
            hideSoftInput();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        return super.dispatchKeyEvent(event);
    }
}
