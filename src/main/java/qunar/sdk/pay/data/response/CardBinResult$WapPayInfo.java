/*
 * Wap payment details from a card BIN lookup: amount, domain, wrapper, vendor and bank
 * identifiers, card type, order number and a nested WapAutoJumpay.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$WapPayInfo implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String payType;
	public String amount;
	public String domain;
	public String wrapperId;
	public String venderId;
	public String bankId;
	public String bankName;
	public String cardType;
	public String venderName;
	public CardBinResult$WapAutoJumpay wapAutoJumpay;
	public String orderNo;
}
