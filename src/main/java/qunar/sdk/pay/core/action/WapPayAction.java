/*
 * Pays through an Alipay web page and then asks the server for the final state. startPay opens
 * WebPayActivity with this action and request code 256. requestPostPay sends a blocking
 * QP_POST_PAY request built from the CashierActivity's cashier info. onMsgSearchComplete maps the
 * reply onto the action result and notifies the stored listener. The constructor keeps its own
 * references to activity, listener and param, which the other methods use.
 */
package qunar.sdk.pay.core.action;

import qunar.sdk.pay.R;
import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.activity.WebPayActivity;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.param.AliPayWapParam;
import qunar.sdk.pay.data.request.PostPayParam;
import qunar.sdk.pay.data.response.PayState;
import qunar.sdk.pay.data.response.TTSPayResult;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.BaseActivity;

/**
 * Alipay Wap支付功能实现类， 详见{@link BasePayAction}
 */
public class WapPayAction extends BasePayAction {
    private BaseActivity activity2;
    private PayActionListener listener2;
    private BasePayActionParam param2;

    public WapPayAction(BaseActivity activity, PayActionListener listener, BasePayActionParam param) {
        super(activity, listener, param);
        activity2 = activity;
        listener2 = listener;
        param2 = param;
    }

    @Override
    protected void prepare() {
    	// nothing to do
    }

    @Override
    protected void startPay() {
        // Throws ClassCastException unless the param is an AliPayWapParam.
        AliPayWapParam pluginParam = (AliPayWapParam) param2;
        WebPayActivity.start(activity2, this, pluginParam, 256);
    }

    @Override
    protected void cleanup() {

    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        switch ((ServiceMap) param.key) {
            case QP_POST_PAY: {
                PayState resultFlag = PayState.UNKONWN;
                TTSPayResult tPayResult = (TTSPayResult) param.result;
                // Without flag the state stays UNKONWN and the result becomes 5; the status must
                // be numeric to parse.
                if (tPayResult.flag)
                    resultFlag = PayState.enumValueof(Integer.parseInt(tPayResult.status));
                result.mStatusMsg = tPayResult.statusmsg;
                switch (resultFlag) {
                    case SUCCESS:
                        result.mPayAction = 1;
                        break;
                    // mPayAction is not set for an order change; only a CashierActivity host is
                    // finished with the change info before the listener runs.
                    case ORDERCHANGE:
                        if (activity2 instanceof CashierActivity) {
                            CashierActivity cashierActivity = (CashierActivity) activity2;
                            cashierActivity.finishWithChangeInfo(tPayResult.changeInfo);
                        }
                        break;
                    case PROCESSING:
                        result.mPayAction = 2;
                        break;
                    default:
                        result.mPayAction = 5;
                        break;
                }
                listener2.onPayActionDone(param2, result);
            }
            break;
        }
    }

    public void requestPostPay() {
        PostPayParam postPayParam = new PostPayParam();
        // The activity must be a CashierActivity, or the cast throws.
        postPayParam.copy(((CashierActivity) activity2).cashierInfoParam);
        NetworkParam networkParam = Request.getRequest(postPayParam, ServiceMap.QP_POST_PAY, new RequestFeature[]{RequestFeature.BLOCK, RequestFeature.ADD_CANCELSAMET});
        networkParam.progressMessage = activity2.getResources().getString(R.string.qmp_sdk_verifying);
        // The host path is read from the pay manager's pay result info, so that info must be
        // loaded before this method is called.
        networkParam.hostPath = getPayManager2().getPayInfo().payresultInfo.url;
        Request.startRequest(networkParam, handler);
    }
    
}
