/*
 * Plugin payment request adding app, pay type, child pay type, vendor, user and amount fields to
 * the common ones, with an alphabetical fastjson order.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

// 发送插件支付请求参数
@JSONType(orders = { "appId", "avers", "childPayType", "did", "encoding", "gid", "location", "pack", "payAmount", "payToken", "payType", "sdkVersion", "showAmountInfo", "venderId" })
public class PluginParam extends BaseParam {
	private static final long serialVersionUID = 1L;

	// Ready value for payType when the payment goes through an app plugin.
	public static final String PAY_TYPE_APP = "pluginapp";// 插件类型

	public String appId;
	public String payType;
	public String userId;
	public String payAmount;
	public String childPayType;
	public String venderId;
	public String showAmountInfo;
	
	public static final String TAG = "PluginParam";
}
