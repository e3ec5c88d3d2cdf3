/*
 * Data part of a cashier info result, wrapping the PayInfo that lists the payment options.
 */
package qunar.sdk.pay.data.response;

public class CashierInfoResult$CashierInfoData implements BaseResult$BaseData {

	private static final long serialVersionUID = 1L;
	
	public PayInfo payInfo;
}
