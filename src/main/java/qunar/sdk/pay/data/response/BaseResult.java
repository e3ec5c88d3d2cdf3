/*
 * Base type for response results; it declares no fields beyond the serial version.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class BaseResult implements JsonParseable {

	private static final long serialVersionUID = 1L;
}
