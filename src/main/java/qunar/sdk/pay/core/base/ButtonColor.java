/*
 * Holds button state colors as int values; the constructor fills in defaults that callers may
 * overwrite field by field.
 */
package qunar.sdk.pay.core.base;

import qunar.sdk.pay.utils.JsonParseable;

//创建按钮颜色类
public class ButtonColor implements JsonParseable {
	private static final long serialVersionUID = 1L;

	public int mDefault;
	public int mPressed;
	public int mDisable;

	public ButtonColor() {
		mDefault = 0xffff3300;
		mPressed = 0xffaf3314;
		mDisable = 0xffffdacc;
	}

}
