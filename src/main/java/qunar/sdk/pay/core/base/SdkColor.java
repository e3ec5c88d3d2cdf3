/*
 * Groups the SDK's color settings; the constructor creates a ButtonColor with its own defaults and
 * sets the head, content and tail color ints.
 */
package qunar.sdk.pay.core.base;

import qunar.sdk.pay.utils.JsonParseable;

//创建Sdk颜色类
public class SdkColor implements JsonParseable {
	private static final long serialVersionUID = 1L;

	public ButtonColor buttonColor;
	public int headColor;
	public int contentColor;
	public int tailColor;

	public SdkColor() {
		buttonColor = new ButtonColor();
		headColor = 0xFFF9F9F9; 
		contentColor = 0xFFFFFFFF; 
		tailColor = 0xFFFFFFFF;
	}
}
