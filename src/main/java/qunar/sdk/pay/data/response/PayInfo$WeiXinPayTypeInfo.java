/*
 * WeChat pay type entry that adds nothing to the common pay type fields.
 */
package qunar.sdk.pay.data.response;

public class PayInfo$WeiXinPayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;
}
