/*
 * One selectable value/name pair in a PayNeedItem's values list, looked up by name.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayNeedItem$ListItemValue implements JsonParseable {

	private static final long serialVersionUID = 1L;
	
	public String value;
	public String name;
}
