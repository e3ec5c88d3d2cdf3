/*
 * Receives the Alipay client's raw result on the handler's thread, verifies it, maps it onto the
 * action's PayActionResult and notifies the listener. It pairs with PayTaskRunnable, which posts
 * message 512 from the background thread that runs the payment.
 */
package qunar.sdk.pay.core.action;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import qunar.sdk.pay.R;
import qunar.sdk.pay.channel.alipay.AlipayResult;
import qunar.sdk.pay.utils.AppLogger;

class AlipayHandler extends Handler {
	
	final AlipayPayAction payAction;
	
	AlipayHandler(AlipayPayAction action){
		payAction = action;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Matches the what value set by PayTaskRunnable; other messages are ignored.
		case 512: {

			// 从返回App中取得的数据
			try{
				String alipayReturnStr = (String) msg.obj;
				AlipayResult alipayReturn = new AlipayResult(alipayReturnStr);
				// Verification runs before the status is read, so an unverified 9000 arrives here
				// as -512 and falls into the failure branch.
				alipayReturn.verifySign(payAction.getPluginParam().mRSAPublic);
                String resultStatus = alipayReturn.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    payAction.result.mPayAction = 1;
                    payAction.result.mStatusMsg = payAction.activity.getResources().getString(R.string.qmp_sdk_pay_success);

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    payAction.result.mPayAction = 2;
                    payAction.result.mStatusMsg = payAction.activity.getResources().getString(R.string.qmp_sdk_pay_result_conforming);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    payAction.result.mPayAction = 3;
                    payAction.result.mStatusMsg = payAction.activity.getResources().getString(R.string.qmp_sdk_pay_cancel);
                } else {
                    payAction.result.mPayAction = 5;
                    payAction.result.mStatusMsg = payAction.activity.getResources().getString(R.string.qmp_sdk_pay_fail_tip);
                }
			}catch(Exception e){
				AppLogger.logErrorWithThrowable("AlipayHandler", "AliPayPlugin pay throw exception!", e);
				payAction.result.mPayAction = 6;
				payAction.result.mStatusMsg = payAction.activity.getResources().getString(R.string.qmp_sdk_pay_abnormal);
			}
			payAction.listener.onPayActionDone(payAction.param, payAction.result);
			break;
		}
		default:
			break;
		}
	}
}
