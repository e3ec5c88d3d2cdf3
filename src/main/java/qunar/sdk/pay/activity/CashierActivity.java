/*
 * Hosts the payment cashier. On creation it applies the cashier language, checks the launch
 * parameters read from mBundle and sends the cashier-info request. The QP_CASHIERINFO response
 * arrives in onMsgSearchComplete, where it is filtered and stored on the shared QCashier object
 * before PayTypeFragment is shown. Any failure shows an alert whose button finishes the activity
 * through CashierFinishListener. Web payments come back through onActivityResult, where
 * WebPayActivity's result code decides between calling requestPostPay on the stored pay action and
 * asking the user in a dialog.
 */
package qunar.sdk.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.action.PaypalPayAction;
import qunar.sdk.pay.core.action.WapPayAction;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.data.request.CardBinParam;
import qunar.sdk.pay.data.request.CashierInfoParam;
import qunar.sdk.pay.data.response.CardBinResult;
import qunar.sdk.pay.data.response.CashierInfoResult;
import qunar.sdk.pay.fragment.PayTypeFragment;
import qunar.sdk.pay.frame.FragmentNavigator;
import qunar.sdk.pay.frame.LocaleManager;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.AppLogger;
import qunar.sdk.pay.utils.BaseActivity;
import qunar.sdk.pay.utils.PayTypeFilter;
import qunar.sdk.pay.utils.QArrays;
import qunar.sdk.pay.utils.QCashier;

/**
 * 收银台主页面
 */

public class CashierActivity extends BaseActivity {
	
	/**
	 * These fields are public, so other code holding the activity can read or replace them. The
	 * four data fields are copied into mBundle in onSaveInstanceState. payFrame exists only once
	 * the launch parameters pass isParamValid.
	 */
	public FragmentNavigator payFrame;
	public CashierInfoParam cashierInfoParam;
	public CashierInfoResult cashierInfoResult;
	public CardBinParam cardBinParam;
	public CardBinResult cardBinResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTransparent();
		// The cashier language is applied before any view or string is loaded. restoreLocale
		// undoes it in finishWithChangeInfo, finishWithSuccess and qBackForResult.
		LocaleManager.getInstance().applyCashierLanguage(getBaseContext());
		applyCashierData();
	}

	/**
	 * Loads cashierInfoParam from mBundle, and startCashierRequest later sends it. The parameters
	 * are valid only when payToken, pack and the SDK cashier URL are all non-empty.
	 */
	private boolean isParamValid() {
		cashierInfoParam = (CashierInfoParam) mBundle.getSerializable("CashierInfoParam");

		return !(TextUtils.isEmpty(cashierInfoParam.payToken) || TextUtils.isEmpty(cashierInfoParam.pack) || TextUtils
				.isEmpty(QCashier.getCashier().getSdkCashierUrl()));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		mBundle.putSerializable("CashierInfoParam", cashierInfoParam);
		mBundle.putSerializable("CashierInfoResult", cashierInfoResult);
		mBundle.putSerializable("CardBinParam", cardBinParam);
		mBundle.putSerializable("CardBinResult", cardBinResult);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// Only the cashier-info request is handled here; any other key does nothing beyond the
		// base class.
		switch ((ServiceMap) param.key) {
		case QP_CASHIERINFO:
			CashierInfoResult result = (CashierInfoResult) param.result;
			// Status "0" is success. Any other status shows the server's statusmsg, and the
			// alert's button closes the cashier.
			if (result.status.equals("0")) {
				if (!hasPayTypes(result)) {
					showMessage(getResources().getString(R.string.qmp_sdk_tips_tip), result.statusmsg);
					return;
				}

				// PayTypeFilter首先处理支付逻辑
				PayTypeFilter.removeUnsupportedPayTypes(this, QCashier.getCashier().getAppId(), result.data.payInfo.payTypeList);
				// Filtering can leave the list empty, so it is checked again. For example, a
				// response whose two pay types are both removed ends here with the
				// no-available-paytype message.
				if (result.data.payInfo.payTypeList.size() == 0) {
					showMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
							getResources().getString(R.string.qmp_sdk_no_available_paytype));
					return;
				}
				
				// The filtered result is stored on the shared cashier before PayTypeFragment is
				// shown under the tag "OrderPayFragment".
				QCashier.getCashier().setCashierData(result);
				payFrame.navigateTo(new PayTypeFragment(), "OrderPayFragment");
			} else {
				showMessage(getResources().getString(R.string.qmp_sdk_tips_tip), result.statusmsg);
			}
			break;
		}
	}

	/**
	 * Any exception raised while reaching the list, such as a missing data or payInfo, is logged,
	 * and the method returns false instead of throwing.
	 */
	private boolean hasPayTypes(CashierInfoResult result) {
		try {
			if (!QArrays.isEmpty(result.data.payInfo.payTypeList)) {
				return true;
			}
		} catch (Exception e) {
			AppLogger.logError(e);
		}

		return false;
	}

	private void applyCashierData() {
		if (isParamValid()) {
			// The layout and navigator are created only on the valid path, so payFrame stays null
			// when the parameters fail.
			setContentView(R.layout.qmp_sdk_fragment_container);
			payFrame = new FragmentNavigator(this);
			startCashierRequest();
		} else {
			showMessage(getResources().getString(R.string.qmp_sdk_tips_tip),
					getResources().getString(R.string.qmp_sdk_call_cashier_fail));
		}
	}

	private void startCashierRequest() {
		// The host path is replaced with the SDK cashier URL that isParamValid required to be
		// non-empty. The progress text is the entering-cashier string.
		NetworkParam param = Request.getRequest(cashierInfoParam, ServiceMap.QP_CASHIERINFO,
				new RequestFeature[] { RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET });
		param.progressMessage = getResources().getString(R.string.qmp_sdk_entering_cashier);
		param.hostPath = QCashier.getCashier().getSdkCashierUrl();
		Request.startRequest(param, mHandler);

	}

	public void showMessage(String title, String message) {
		// Every alert raised through here closes the activity when its button is pressed.
		showAlertMessage(title, message, new CashierFinishListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 256:
			BasePayAction action = QCashier.getCashier().getWapPayAction();
			// 结果码由 WebPayActivity 设置
			switch (resultCode) {
			// For a WapPayAction, WebPayActivity returns 258 on a matching URL and 260 from its
			// complete button. For a PaypalPayAction it returns 261 and 263. 259 and 262 mean the
			// header back button was used, so the user is asked whether payment succeeded.
			case 258:
			case 260:
				if (action != null && action instanceof WapPayAction) {
					((WapPayAction) action).requestPostPay();
				}
				break;
			case 259:
			case 262:
				showWapPayDialog(action);
				break;
			case 261:
			case 263:
				if (action != null && action instanceof PaypalPayAction) {
					((PaypalPayAction) action).requestPostPay();
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;

		}
	}

	private void showWapPayDialog(BasePayAction action) {
		android.app.AlertDialog.Builder builder;
		// The two-argument constructor with THEME_HOLO_LIGHT is used only from API 11 up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
		} else {
			builder = new android.app.AlertDialog.Builder(this);
		}
		builder
				.setTitle(getResources().getString(R.string.qmp_sdk_tips_tip))
				.setMessage(getResources().getString(R.string.qmp_sdk_tips_by_wap))
				.setPositiveButton(getResources().getString(R.string.qmp_sdk_pay_success),
						new WapPayConfirmListener(this, action))
				.setNegativeButton(getResources().getString(R.string.qmp_sdk_pay_fail), null).setCancelable(false)
				.create();
		AlertDialog alertDialog = builder.create();
		// Neither back nor an outside touch dismisses the dialog. The user must pick pay success,
		// which runs requestPostPay through WapPayConfirmListener, or pay fail, which only closes
		// the dialog.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * Restores the locale, then returns RESULT_OK to the caller with qunar_pay_action 7 and the
	 * given changeInfo before finishing.
	 */
	public void finishWithChangeInfo(String changeInfo) {
		LocaleManager.getInstance().restoreLocale(this);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("qunar_pay_action", 7);
		bundle.putString("changeInfo", changeInfo);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Works like finishWithChangeInfo, but with qunar_pay_action 2 and no changeInfo.
	 */
	public void finishWithSuccess() {
		LocaleManager.getInstance().restoreLocale(this);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("qunar_pay_action", 2);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void qBackForResult(String tag, int requestCode, int resultCode) {
		// The locale is restored before the base class handles the result.
		LocaleManager.getInstance().restoreLocale(this);
		super.qBackForResult(tag, requestCode, resultCode);
	}

	/**
	 * 返回键无效
	 */
	public void onBackPressed() {
	};

	@Override
	protected void onDestroy() {
		// Releases the shared cashier, which holds the cashier data and pay action set during this
		// session, before the base teardown runs.
		QCashier.getCashier().release();
		super.onDestroy();
	}
}
