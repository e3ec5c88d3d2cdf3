/*
 * Holds the sdkUrl given in PayInfo's cardBin section.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayInfo$CardBin implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String sdkUrl;
}
