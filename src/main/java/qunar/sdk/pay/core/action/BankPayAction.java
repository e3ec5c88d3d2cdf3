/*
 * Pays through a blocking QP_PAY network request and turns the server reply into the action
 * result. startPay builds the request from the param's TTS payment data. The reply arrives in
 * onMsgSearchComplete, which maps the server status onto mPayAction and notifies the listener. A
 * network failure of a blocking QP_PAY request only shows an error and closes the progress
 * display.
 */
package qunar.sdk.pay.core.action;

import qunar.sdk.pay.activity.CashierActivity;
import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.param.BankPayParam;
import qunar.sdk.pay.data.response.PayState;
import qunar.sdk.pay.data.response.TTSPayResult;
import qunar.sdk.pay.net.NetworkParam;
import qunar.sdk.pay.net.Request;
import qunar.sdk.pay.net.RequestFeature;
import qunar.sdk.pay.net.ServiceMap;
import qunar.sdk.pay.utils.BaseActivity;

/**
 * 普通支付功能实现类， 详见{@link BasePayAction}
 *
 */

public class BankPayAction extends BasePayAction {

    public BankPayAction(BaseActivity activity, PayActionListener listener, BasePayActionParam param) {
        super(activity, listener, param);
    }

    @Override
    protected void prepare() {

    }

    @Override
    protected void startPay() {
        BankPayParam pluginParam = (BankPayParam) param;
        NetworkParam paramTemp = Request.getRequest(pluginParam.ttSPayParam, ServiceMap.QP_PAY, new RequestFeature[]{RequestFeature.BLOCK});
        // If no request could be built, nothing is sent and this class makes no callback.
        if (paramTemp != null) {
            paramTemp.progressMessage = pluginParam.progressMessage;
            paramTemp.hostPath = pluginParam.hostPath;
            Request.startRequest(paramTemp, handler);
        }
    }

    @Override
    protected void cleanup() {

    }

    @Override
    public void onMsgSearchComplete(NetworkParam net_param) {
        super.onMsgSearchComplete(net_param);
        // The network param is stored on the result for every completed request, before the key is
        // checked.
        result.mNetworkParam = net_param;
        switch ((ServiceMap) net_param.key) {
            case QP_PAY: {
                PayState resultFlag = PayState.UNKONWN;
                TTSPayResult tPayResult = (TTSPayResult) net_param.result;

                // Status is parsed only when flag is true; otherwise the state stays UNKONWN and
                // maps to 5. A non-numeric status throws NumberFormatException.
                if (tPayResult.flag)
                    resultFlag = PayState.enumValueof(Integer.parseInt(tPayResult.status));
                result.mStatusMsg = tPayResult.statusmsg;
                switch (resultFlag) {
                    case SUCCESS:
                        result.mPayAction = 1;
                        break;
                    case ORDERCHANGE:
                        // An order change leaves mPayAction as it was; a CashierActivity host
                        // finishes with the change info, and the listener is still called below.
                        if (activity instanceof CashierActivity) {
                            CashierActivity cashierActivity = (CashierActivity) activity;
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
                listener.onPayActionDone(param, result);
            }
            break;
        }

    }

    @Override
    public void onNetError(NetworkParam net_param, int actionId) {
        if (net_param.key == ServiceMap.QP_PAY) {
            // A non-blocking QP_PAY failure is dropped with no callback; errors for other keys go
            // to the base class.
            if (net_param.block) {
                showNetworkError(net_param, actionId);
                onCloseProgress(net_param);
            }
        } else {
            super.onNetError(net_param, actionId);
        }
    }

}
