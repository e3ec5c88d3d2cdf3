/*
 * Holds the inputs for an Alipay wap payment action: a pay URL, mSuccUrl, and the pay type entry
 * it came from.
 */
package qunar.sdk.pay.core.param;

import qunar.sdk.pay.core.base.BasePayActionParam;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;

/**
 * 支付宝wap支付参数
 * 
 */
public class AliPayWapParam extends BasePayActionParam {

	private static final long serialVersionUID = 1L;
	
	public String mPayUrl;
	public String mSuccUrl;
	public PayInfo$PayTypeInfo fromPayTypeInfo;
}
