/*
 * Account balance pay type entry with balance, needed inputs, user ID, account phone and pay URL.
 */
package qunar.sdk.pay.data.response;

public class PayInfo$AccountBalancePayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;

	public static final String TAG = "AccountBalancePayTypeInfo";

	public double balance = 0;
	public PayInfo$AccountBalancePayNeedItems payNeedItems;
	public String userId;
	public String accountPhone;
	public String payUrl;
	
	/**
	 * Builds an instance with balance preset to 10000 and every other field left at its default.
	 */
	public static PayInfo$AccountBalancePayTypeInfo create(){
		PayInfo$AccountBalancePayTypeInfo result = new PayInfo$AccountBalancePayTypeInfo();
		result.balance = 10000;
		return result;
	}
}
