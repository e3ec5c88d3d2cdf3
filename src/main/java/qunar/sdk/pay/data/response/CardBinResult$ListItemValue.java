/*
 * One selectable name/value pair in a bank need field's values list, looked up by name.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$ListItemValue implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String value;
}
