/*
 * Carries an RSA public key string and a pay URL as the inputs of an Alipay plugin payment action.
 */
package qunar.sdk.pay.core.param;

import qunar.sdk.pay.core.base.BasePayActionParam;

/**
 * 支付宝插件参数
 * 
 */
public class AlipayPluginParam extends BasePayActionParam {

	private static final long serialVersionUID = 1L;
	
	public String mRSAPublic;
	public String mPayUrl;
}
