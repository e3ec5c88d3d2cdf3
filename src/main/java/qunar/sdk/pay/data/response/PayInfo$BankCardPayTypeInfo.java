/*
 * Pay type entry that PayInfo.setPayTypeList builds for both type 1 and type 6, adding cCardNo and
 * payLimitTips.
 */
package qunar.sdk.pay.data.response;

import java.util.ArrayList;

public class PayInfo$BankCardPayTypeInfo extends PayInfo$PayTypeInfo {

	private static final long serialVersionUID = 1L;
	
	public static final String TAG = "BankCardPayTypeInfo";
	
	public String cCardNo;
	public ArrayList<WarmTip> payLimitTips;
}
