/*
 * Pays through a web page: startPay opens WebPayActivity with the PayPal parameters, and
 * requestPostPay later posts the cashier data to the pay-result URL. The QP_POST_PAY response is
 * mapped in onMsgSearchComplete to a result code and handed to the listener: 1 for success, 2 for
 * processing, 5 for anything to retry. The constructor keeps its own copies of the activity,
 * listener and param alongside the base class fields.
 */
package qunar.sdk.pay.core.action;

import qunar.sdk.pay.R;
import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.activity.WebPayActivity;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayAction.PayActionListener;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.param.PaypalPayParam;
import qunar.sdk.pay.data.request.PostPayParam;
import qunar.sdk.pay.data.response.PayState;
import qunar.sdk.pay.data.response.TTSPayResult;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.BaseActivity;

public class PaypalPayAction extends BasePayAction {

	private BaseActivity activity3;
	private BasePayActionParam param3;
	private PayActionListener listener3;
	public PaypalPayAction(BaseActivity activity, PayActionListener listener,
			BasePayActionParam param) {
		super(activity, listener, param);
		activity3 = activity;
		listener3 = listener;
		param3 = param;
	}

	@Override
	protected void prepare() {

	}

	@Override
	protected void startPay() {
		// The cast requires the factory to have matched a PaypalPayParam; any other param type
		// throws ClassCastException here.
		PaypalPayParam actionParam = (PaypalPayParam) this.param3;
		WebPayActivity.start(this.activity3, this,actionParam, 256);
	}

	@Override
	protected void cleanup() {
	}

	@Override
	public void onMsgSearchComplete(NetworkParam msg) {
		super.onMsgSearchComplete(msg);
		switch ((ServiceMap) msg.key) {
		case QP_POST_PAY:
			// 支付流程 post支付信息
			// 支付结果查询
			PayState state = PayState.UNKONWN;
			// A false flag leaves state UNKONWN, which falls to the default branch and yields code
			// 5; a non-numeric status makes parseInt throw.
			TTSPayResult resultTTS = (TTSPayResult) msg.result;
			if (resultTTS.flag) {
				state = PayState.enumValueof(Integer.parseInt(resultTTS.status));
			}
			this.result.mStatusMsg = resultTTS.statusmsg;

			switch (state) {
			case SUCCESS:
				result.mPayAction = 1;
				break;

			case PROCESSING:
				result.mPayAction = 2;
				break;
			case ORDERCHANGE:
				// No result code is set on this branch, so a fresh result from start2 keeps 0 and
				// the listener still receives it below.
				if (this.activity3 instanceof CashierActivity) {
					((CashierActivity) this.activity3)
							.finishWithChangeInfo(resultTTS.changeInfo);

				}
				break;
			default:
				// 继续支付
				result.mPayAction = 5;
				break;
			}
			this.listener3.onPayActionDone(param3, result);
			break;
		default:
			break;
		}
	}

	public void requestPostPay() {
		PostPayParam actionParam = new PostPayParam();

		// Requires the activity to be a CashierActivity, because its cashierInfoParam supplies the
		// posted fields.
		actionParam.copy(((CashierActivity) this.activity3).cashierInfoParam);

		NetworkParam param = Request.getRequest(actionParam,
				ServiceMap.QP_POST_PAY, new RequestFeature[] {
						RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET });

		param.progressMessage = this.activity3.getResources().getString(
				R.string.qmp_sdk_verifying);
		param.hostPath = this.getPayManager2().getPayInfo().payresultInfo.url;

		Request.startRequest(param, handler);
	}
}
