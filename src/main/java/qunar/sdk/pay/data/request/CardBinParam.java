/*
 * Card BIN request adding card number, user and amount fields to the common ones. The JSONType
 * orders list fixes fastjson's output order as alphabetical, inherited fields included.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * 银行卡BIN参数
 * 
 */
@JSONType(orders = { "avers", "cardNo", "did", "encoding", "gid", "location", "pack", "payAmount", "payToken", "sdkVersion", "showAmountInfo", "userId" })
public class CardBinParam extends BaseParam {

	private static final long serialVersionUID = 1L;

	public String userId;
	public String cardNo;
	public String payAmount;
	public String showAmountInfo;
	
	public static final String TAG = "CardBinParam";
}
