/*
 * Alipay pay type entry adding a plugin ID and an extra string to the common fields.
 */
package qunar.sdk.pay.data.response;

public class PayInfo$AlipayPayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;

	public String pluginId; // 插件ID
	public String extra;
}
