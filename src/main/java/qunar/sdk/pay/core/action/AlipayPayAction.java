/*
 * Runs the Alipay client payment on a new thread and handles the reply through AlipayHandler.
 * prepare must run before startPay, because the background thread posts to handler2, which prepare
 * creates. That handler binds to the looper of the thread that calls prepare.
 */
package qunar.sdk.pay.core.action;

import android.os.Handler;

import qunar.sdk.pay.core.base.BasePayAction;
import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.core.param.AlipayPluginParam;
import qunar.sdk.pay.utils.BaseActivity;

/**
 * Alipay支付功能实现类， 详见{@link BasePayAction}
 *
 */
public class AlipayPayAction extends BasePayAction {

    Handler handler2;

    public AlipayPayAction(BaseActivity activity, PayActionListener listener, BasePayActionParam param) {
        super(activity, listener, param);
    }

    @Override
    protected void prepare() {
    	handler2 = new AlipayHandler(this);
    }

    @Override
    protected void startPay() {
    	PayTaskRunnable payTaskRunnable = new PayTaskRunnable(this);
        Thread payThread = new Thread(payTaskRunnable);
        payThread.start();
    }

    @Override
    protected void cleanup() {
    	
    }

    /**
     * Throws ClassCastException if the action was built with a param of another type.
     */
    final AlipayPluginParam getPluginParam() {
		return (AlipayPluginParam)param;
	}
    
}
