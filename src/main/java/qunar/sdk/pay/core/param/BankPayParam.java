/*
 * Bundles a host path, the TTSPayParam request body and a progress message as the inputs of a bank
 * card payment action.
 */
package qunar.sdk.pay.core.param;

import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.data.request.TTSPayParam;

/**
 * 银行卡支付参数
 * 
 */
public class BankPayParam extends BasePayActionParam {

	private static final long serialVersionUID = 1L;

	public String hostPath;
	public TTSPayParam ttSPayParam;
	public String progressMessage;
}
