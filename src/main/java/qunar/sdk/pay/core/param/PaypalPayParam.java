/*
 * Holds a PayPal pay URL and a list of returnMatchURLs as the inputs of a PayPal payment action.
 */
package qunar.sdk.pay.core.param;

import java.util.List;

import qunar.sdk.pay.core.base.BasePayActionParam;

public class PaypalPayParam extends BasePayActionParam {

	private static final long serialVersionUID = 1L;
	
	public String payUrl;
	public List<String> returnMatchURLs;
}
