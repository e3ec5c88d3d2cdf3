/*
 * Holds the fields of a WeChat plugin payment call, all as strings: appId, partnerId, prepayId,
 * nonceStr, timeStamp, packageValue and sign.
 */
package qunar.sdk.pay.core.param;

import qunar.sdk.pay.core.base.BasePayActionParam;

/**
 * 微信插件参数
 */
public class WeChatPluginParam extends BasePayActionParam {

	private static final long serialVersionUID = 1L;
	
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
	public String partnerId;
	public String appId;
	public String prepayId;
}
