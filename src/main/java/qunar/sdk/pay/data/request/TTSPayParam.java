/*
 * Bank card payment request carrying card, holder, phone, vendor and order details beside the
 * common fields, listed alphabetically for fastjson.
 */
package qunar.sdk.pay.data.request;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(orders = { "avers", "bankId", "bindCard", "cardHolderId", "cardHolderName", "cardInfo", "cardNo", "cvv2", "did",
		"encoding", "expiredDate", "gid", "idType", "location", "pack", "password", "payAmount", "payToken", "payType",
		"phone", "sdkVersion", "showAmountInfo", "telCode", "userId", "venderId", "venderOrderId" })
public class TTSPayParam extends BaseParam {
	private static final long serialVersionUID = 1L;

	// These fields default to empty strings, so unset ones are still sent as "" rather than
	// dropped, since fastjson skips null fields by default; payAmount and showAmountInfo have no
	// default and are omitted while null.
	public String venderId = "";
	public String venderOrderId = "";
	public String payType = "";
	public String bankId = "";
	public String cardNo = "";
	public String expiredDate = "";
	public String cvv2 = "";
	public String idType = "";
	public String cardHolderId = "";
	public String cardHolderName = "";
	public String phone = "";
	public String telCode = "";
	public String bindCard = "";
	public String userId = "";
	public String password = "";
	public String cardInfo = "";
	public String payAmount;
	public String showAmountInfo;
}
