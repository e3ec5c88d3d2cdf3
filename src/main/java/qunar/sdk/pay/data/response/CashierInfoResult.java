/*
 * Cashier info response; flag, status and statusmsg default to false and empty strings when the
 * JSON omits them, and data carries the PayInfo.
 */
package qunar.sdk.pay.data.response;

/**
 * 收银台信息结果
 * 
 */
public class CashierInfoResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	
	public static final String TAG = "CashierInfoResult";
	
	public boolean flag = false;
	public String status = "";
	public String statusmsg = "";
	public CashierInfoResult$CashierInfoData data;
}
