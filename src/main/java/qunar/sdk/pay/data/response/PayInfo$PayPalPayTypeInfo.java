/*
 * PayPal pay type entry adding a service charge notice text.
 */
package qunar.sdk.pay.data.response;

public class PayInfo$PayPalPayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;
	
	public String serviceChargeNotice; // 手续费文案
}
