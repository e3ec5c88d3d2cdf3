/*
 * Data part of a card BIN result: an int status and message, pay type, card number, plus a no-card
 * pay item and wap pay info.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$CardBinData implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public int status;
	public String statusmsg;
	public String payType;
	public String cardNo;
	public CardBinResult$NoCardPayItem nocardPayItem;
	public CardBinResult$WapPayInfo wapPayInfo;
}
