/*
 * Holds an icon, a text, and int-array color spans for that text.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class WarmTip implements JsonParseable {

	private static final long serialVersionUID = 1L;
	
	public String ico;

	public String text;

	/**
	 * 文字着色区间
	 */
	public int[][] colorSpan;

}
