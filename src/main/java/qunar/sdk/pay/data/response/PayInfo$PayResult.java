/*
 * Holds the url given in PayInfo's payresultInfo section.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayInfo$PayResult implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String url;
}
