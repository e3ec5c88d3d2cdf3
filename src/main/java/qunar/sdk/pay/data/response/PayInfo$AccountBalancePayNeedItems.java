/*
 * Inputs an account balance payment needs: a phonepwd item and a password item.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayInfo$AccountBalancePayNeedItems implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public PayNeedItem phonepwd;
	public PayNeedItem password; // 密码
}
