/*
 * Builds the pay action that matches a parameter's concrete type and acts as the listener for
 * every action it builds. It turns each result into either a return to the caller or an alert
 * dialog. configureDialog should be called before a result arrives, because the dialog style and
 * button listener are read when the dialog is shown.
 */
package qunar.sdk.pay.core.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.action.AlipayPayAction;
import qunar.sdk.pay.core.action.BankPayAction;
import qunar.sdk.pay.core.action.PaypalPayAction;
import qunar.sdk.pay.core.action.WapPayAction;
import qunar.sdk.pay.core.action.WeChatPayAction;
import qunar.sdk.pay.core.base.BasePayAction.PayActionListener;
import qunar.sdk.pay.core.param.AliPayWapParam;
import qunar.sdk.pay.core.param.AlipayPluginParam;
import qunar.sdk.pay.core.param.BankPayParam;
import qunar.sdk.pay.core.param.PaypalPayParam;
import qunar.sdk.pay.core.param.WeChatPluginParam;
import qunar.sdk.pay.utils.AppLogger;
import qunar.sdk.pay.utils.BaseActivity;

public class ActionFactory implements PayActionListener {

	private BaseActivity activity;

	/**
	 * Defaults to the activity's own alert; clickListener and failDialogListener stay null until
	 * configureDialog sets them.
	 */
	private boolean useSimpleDialog = true;
	private DialogInterface.OnClickListener clickListener;
	private FailDialogShowListener failDialogListener;

	public ActionFactory(BaseActivity activity) {
		this.activity = activity;
	}

	public ActionFactory configureDialog(boolean simpleDialog,
			DialogInterface.OnClickListener onClickListener,
			FailDialogShowListener failDialogListener) {
		useSimpleDialog = simpleDialog;
		clickListener = onClickListener;
		this.failDialogListener = failDialogListener;
		return this;
	}

	/**
	 * Returns null when the param matches none of the five types, or when a constructor throws,
	 * which is logged rather than rethrown.
	 */
	public BasePayAction createAction(BasePayActionParam param) {
		BasePayAction action = null;
		try {
			if (param instanceof AlipayPluginParam) {
				action = new AlipayPayAction(activity, this, param);
			} else if (param instanceof AliPayWapParam) {
				action = new WapPayAction(activity, this, param);
			} else if (param instanceof WeChatPluginParam) {
				action = new WeChatPayAction(activity, this, param);
			} else if (param instanceof BankPayParam) {
				action = new BankPayAction(activity, this, param);
			} else if (param instanceof PaypalPayParam) {
				action = new PaypalPayAction(activity, this, param);
			}
		} catch (Exception e) {
			AppLogger.logErrorWithThrowable("ActionFactory", "create PayAction error!", e);
		}
		return action;
	}

	@Override
	public boolean onPayActionDone(BasePayActionParam param,
			PayActionResult result) {
		// Codes 1 and 2, set for example by PaypalPayAction on success and processing, end the
		// flow with RESULT_OK. Every other code, including 0 and 5, shows the status message
		// instead.
		switch (result.mPayAction) {
		case 1:
		case 2:
			activity.qBackForResult("qunar_pay_action", result.mPayAction,
					Activity.RESULT_OK);
			break;
		default:
			if (failDialogListener != null) {
				failDialogListener.onPreDialogShow(result);
			}
			// 用相同的title和message来弹出相同的Dialog
			showResultDialog(param, result);
			break;

		}
		return false;
	}

	private void showResultDialog(BasePayActionParam param,
			PayActionResult result) {
		if (useSimpleDialog) {
			activity.showAlertMessage(activity.getResources().getString(
					R.string.qmp_sdk_tips_tip), result.mStatusMsg,
					clickListener);
		} else {
			AlertDialog.Builder builder;
			// API 11 and above get the Holo light theme; older devices use the default builder.
			if (Build.VERSION.SDK_INT >= 11) {
				builder = new AlertDialog.Builder(activity,
						AlertDialog.THEME_HOLO_LIGHT);
			} else {
				builder = new AlertDialog.Builder(activity);
			}

			// 处理Dialog
			builder.setTitle(
					activity.getResources().getString(R.string.qmp_sdk_tips_tip))
					.setMessage(result.mStatusMsg)
					.setCancelable(false)
					.setPositiveButton(
							activity.getResources().getString(
									R.string.qmp_sdk_tips_sure),
							clickListener);

			AlertDialog mAlert = builder.create();
			// The dialog cannot be dismissed by back or by an outside touch, so the positive
			// button, handled by clickListener, is the way out.
			mAlert.setCanceledOnTouchOutside(false);
			mAlert.show();
		}
	}

	public interface FailDialogShowListener {
		public void onPreDialogShow(PayActionResult result);
	}

}
