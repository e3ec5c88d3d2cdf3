/*
 * Common parameter type; ActionFactory picks the action from its concrete subclass.
 */
package qunar.sdk.pay.core.base;

import qunar.sdk.pay.utils.JsonParseable;

public class BasePayActionParam implements JsonParseable {
	private static final long serialVersionUID = 1L;
}
