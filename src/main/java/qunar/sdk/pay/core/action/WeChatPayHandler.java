/*
 * Receives WeChat payment responses through a single process-wide instance and writes them into
 * the current WeChatPayAction's result. setPayContext must be called with the action before a
 * response arrives, because onResp reads the result, cashier and listener from it. A later
 * setPayContext replaces the earlier context.
 */
package qunar.sdk.pay.core.action;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.base.PayActionResult;
import qunar.sdk.pay.utils.QCashier;

public class WeChatPayHandler implements IWXAPIEventHandler {

	private static WeChatPayHandler instance;
	private WeChatPayAction payContext;

	public static IWXAPI getIWXAPI(Context context) {
		return WXAPIFactory.createWXAPI(context, QCashier.getCashier().getAppId());
	}

	private WeChatPayHandler() {
	}

	/**
	 * Creates the instance lazily under the class lock, so concurrent first calls share one
	 * instance.
	 */
	public static WeChatPayHandler getInstance() {
		synchronized(WeChatPayHandler.class) {
			if(instance==null){
				instance = new WeChatPayHandler();
			}
			return instance;
		}
	}

	public void setPayContext(WeChatPayAction payContext){
		this.payContext = payContext;
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		if(baseResp!=null){
			int errCode = baseResp.errCode;
			PayActionResult result = payContext.getResult();
			// errCode 0 is success (1) and -2 is a user cancel (3); every other code is failure
			// (5). A null response is ignored and no callback fires.
			if(errCode == 0){
				result.mPayAction = 1;
				result.mStatusMsg = payContext.getCashier().getContext().getResources().getString(R.string.qmp_sdk_pay_success);

			}else if(errCode == -2){
				result.mPayAction = 3;
				result.mStatusMsg = payContext.getCashier().getContext().getResources().getString(R.string.qmp_sdk_pay_cancel);
			}else{
				result.mPayAction = 5;
				result.mStatusMsg = payContext.getCashier().getContext().getResources().getString(R.string.qmp_sdk_pay_fail_tip);
			}
			payContext.getListener().onPayActionDone(payContext.getParam(), result);
		}
	}

}
