/*
 * Base for every payment action: start2 runs prepare, startPay and cleanup in that order on a
 * fresh PayActionResult, and subclasses report outcomes to the PayActionListener. As a
 * NetworkListener it shows one shared ProgressDialog for blocking requests. Overlapping requests
 * are counted so the dialog closes only when the last one ends, and a network error is shown
 * before progress closes.
 */
package qunar.sdk.pay.core.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import qunar.sdk.pay.frame.PayModel;
import qunar.sdk.pay.net.HandlerCallbacks.SDKCallback;
import qunar.sdk.pay.net.NetworkListener;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.utils.AppLogger;
import qunar.sdk.pay.utils.BaseActivity;
import qunar.sdk.pay.utils.QCashier;

public abstract class BasePayAction implements NetworkListener {

	public BaseActivity activity;
	public BasePayActionParam param;
	protected Handler handler;
	public PayActionListener listener;
	public PayActionResult result;

	public BasePayAction(BaseActivity activity, PayActionListener listener,
			BasePayActionParam param) {
		this.activity = activity;
		this.listener = listener;
		this.param = param;

		this.handler = new Handler(new SDKCallback(this));
	}

	public void start2() {
		// Replaced on each start, so a result from an earlier run is not reused.
		this.result = new PayActionResult();
		this.prepare();
		this.startPay();
		this.cleanup();
	}

	// ---------------------网络请求监听事件
	@Override
	public void onNetStart(NetworkParam msg) {
		if (msg.block) {
			this.onShowProgress(msg);
		}
	}

	@Override
	public void onMsgSearchComplete(NetworkParam msg) {

	}

	@Override
	public void onNetEnd(NetworkParam msg) {
		if (msg.block) {
			this.onCloseProgress(msg);
		}
	}

	@Override
	public void onNetError(NetworkParam msg, int errorCode) {
		if (msg.block) {
			this.showNetworkError(msg, errorCode);
			this.onCloseProgress(msg);
		}
	}

	@Override
	public void onNetCancel() {

	}

	// ---------------------显示关闭Dialog
	ProgressDialog progressDialog = null;
	/**
	 * Number of blocking requests currently holding the dialog; it is reset to 0 whenever the
	 * dialog is gone.
	 */
	int progressCount = 0;

	@Override
	public void onShowProgress(NetworkParam msg) {
		if (activity.isFinishing()) {
			AppLogger.logDebug("ShowProgress",
					" activity isFinishing cannot show progress!");
		} else {
			// Only the first of several overlapping requests creates the dialog, so its message
			// and cancel behavior come from that request's NetworkParam.
			if (progressDialog == null) {
				Window window = activity.getWindow();
				if (null != window) {
					AppLogger.logDebug("ShowProgress",
							"activity's window is not null show progress!");
					window.makeActive();
				}
				progressDialog = new ProgressDialog(activity);
				if (!TextUtils.isEmpty(msg.progressMessage))
					progressDialog.setMessage(msg.progressMessage);
				progressDialog.setCancelable(msg.cancelAble);
				progressDialog.setOnCancelListener(new BasePayActionCancelListener(this, msg));
				progressDialog.show();
			}
			// Example: two blocking requests start and the count reaches 2. When the first ends it
			// drops to 1 and the dialog stays; when the second ends it reaches 0 and the dialog is
			// dismissed.
			progressCount++;
		}
	}

	@Override
	public void onCloseProgress(NetworkParam msg) {
		// A close with no dialog, for instance when the activity was finishing as progress was
		// requested, just keeps the count at zero.
		if (progressDialog == null) {
			progressCount = 0;
		} else {
			progressCount--;
			if (progressCount <= 0) {
				progressCount = 0;
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		}
	}

	public PayModel getPayManager2() {
		return this.getCashier().getPayManager();
	}

	public QCashier getCashier() {
		return QCashier.getCashier();
	}

	public void showNetworkError(NetworkParam msg, int errorCode) {
		activity.showNetworkError(msg, errorCode);
	}

	protected abstract void prepare();

	protected abstract void startPay();

	protected abstract void cleanup();

	public interface PayActionListener {

		public boolean onPayActionDone(BasePayActionParam param,
				PayActionResult result);
	}

}
