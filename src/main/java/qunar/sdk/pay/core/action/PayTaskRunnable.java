/*
 * Runs the blocking Alipay client payment off the calling thread and posts its raw result string
 * to the action's handler2 as message 512, which AlipayHandler decodes.
 */
package qunar.sdk.pay.core.action;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayTaskRunnable implements Runnable {
	
	final AlipayPayAction payAction;
	
	PayTaskRunnable(AlipayPayAction payAction){
		this.payAction = payAction;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(payAction.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payAction.getPluginParam().mPayUrl);

		Message msg = new Message();
		msg.what = 512;
		msg.obj = result;
		payAction.handler2.sendMessage(msg);
	}
}
