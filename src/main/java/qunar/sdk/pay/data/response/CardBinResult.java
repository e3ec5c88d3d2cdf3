/*
 * Top-level card BIN response with flag, a string status, status message, changeInfo and the
 * CardBinData payload.
 */
package qunar.sdk.pay.data.response;

/**
 * 银行卡BIN结果
 * 
 */
public class CardBinResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	
	public static final String TAG = "CardBinResult";

	public boolean flag;
	public String status;
	public String statusmsg;
	public String changeInfo;
	public CardBinResult$CardBinData data;
}
