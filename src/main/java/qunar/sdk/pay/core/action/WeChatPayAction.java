/*
 * Pays through the WeChat SDK: prepare creates an IWXAPI for the param's appId, registers it and
 * hands this action to WeChatPayHandler. startPay then shows a toast and sends a PayReq built from
 * the WeChatPluginParam fields. The public getters expose the param, listener and result to
 * outside code, and no outcome is reported to the listener in this class.
 */
package qunar.sdk.pay.core.action;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import qunar.sdk.pay.R;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayAction.PayActionListener;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.base.PayActionResult;
import qunar.sdk.pay.core.param.WeChatPluginParam;
import qunar.sdk.pay.utils.BaseActivity;

public class WeChatPayAction extends BasePayAction {

	private IWXAPI wxApi;

	public WeChatPayAction(BaseActivity activity, PayActionListener listener,
			BasePayActionParam param) {
		super(activity, listener, param);
	}

	@Override
	protected void prepare() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		this.wxApi = WXAPIFactory.createWXAPI(this.activity,
				this.getParam().appId);

		// 将应用的appId注册到微信
		if (this.wxApi != null) {
			this.wxApi.registerApp(this.getParam().appId);
			// 微信支付调用
			WeChatPayHandler.getInstance().setPayContext(this);
		}
	}

	@Override
	protected void startPay() {
		// If createWXAPI returned null, prepare registered nothing and this step sends no request,
		// so the listener is never called from here.
		if (this.wxApi != null) {
			this.activity.showToast(this.activity.getResources().getString(
					R.string.qmp_sdk_pay_entering));

			PayReq req = new PayReq();
			// 建议 appId也放进去
			req.appId = this.getParam().appId;
			req.partnerId = this.getParam().partnerId;
			req.prepayId = this.getParam().prepayId;
			req.nonceStr = this.getParam().nonceStr;
			req.timeStamp = this.getParam().timeStamp;
			req.packageValue = this.getParam().packageValue;
			req.sign = this.getParam().sign;
			wxApi.sendReq(req);
		}
	}

	@Override
	protected void cleanup() {

	}

	/**
	 * Casts the base param, so it is valid only when the factory built this action for a
	 * WeChatPluginParam.
	 */
	public WeChatPluginParam getParam() {
		return (WeChatPluginParam) this.param;
	}

	public PayActionListener getListener() {
		return this.listener;
	}

	public PayActionResult getResult() {
		return this.result;
	}

}
