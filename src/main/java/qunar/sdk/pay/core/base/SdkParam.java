/*
 * Plain holder of SDK setup values with no defaults, so sdkColor and language stay null until
 * assigned.
 */
package qunar.sdk.pay.core.base;

import qunar.sdk.pay.frame.Language;
import qunar.sdk.pay.utils.JsonParseable;

public class SdkParam implements JsonParseable {
	private static final long serialVersionUID = 1L;

	public String pack;
	public String userId;
	public Language language;
	public String appId;
	public SdkColor sdkColor;
	public String payToken;
	public String sdkCashierUrl;
}
