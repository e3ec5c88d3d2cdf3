/*
 * Per-input requirements for paying with a saved card; each non-null PayNeedItem describes one
 * input, such as holder ID, expiry date, CVV2 or password.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayInfo$BankCardPayNeedItems implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public PayNeedItem cardHolderId; // 证件
	public PayNeedItem cardHolderName; // 姓名
	public PayNeedItem expiredDate; // 有效期
	public PayNeedItem cvv2; // CVV2
	public PayNeedItem phone; // 手机号
	public PayNeedItem idType; // 证件类型
	public PayNeedItem password; // 密码
	public PayNeedItem telCode;
}
