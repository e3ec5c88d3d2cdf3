/*
 * Holds a wap jump target: pay type, order line, pay URL and a succMatchURL string.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$WapAutoJumpay implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String payType;
	public String orderLine;
	public String payUrl;
	public String succMatchURL;
}
