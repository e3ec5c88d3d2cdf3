/*
 * Cashier payment info: order, amount and display fields plus a list of payment options.
 * setPayTypeList turns a raw JSON array into typed PayTypeInfo subclasses chosen by each item's
 * type code, and removePayType drops one option from that list. The list therefore holds a mix of
 * subclasses of the abstract PayTypeInfo.
 */
package qunar.sdk.pay.data.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;

import qunar.sdk.pay.utils.JsonParseable;
import qunar.sdk.pay.utils.QArrays;

public class PayInfo implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public static final String TAG = "PayInfo";

	public String payToken;
	public String payWrapperId;
	public String domain;
	public String validPic;
	public String cvv2Pic;
	public String payAmount;
	public int validTime;
	public String contactPhone;
	public String biz;
	public PayInfo$SendVcode sendVcodeInfo;
	public PayInfo$PayResult payresultInfo;
	public boolean insurance;
	public ArrayList<PayInfo$PayTypeInfo> payTypeList;
	public PayInfo$CardBin cardBin;
	public String payInfoExtra;
	
	/**
	 * 删除指定type的支付方式
	 */
	public void removePayType(int type) {
		// Removes only the first entry whose type matches; break ends the for-each right after the
		// removal, since continuing over a changed ArrayList would throw
		// ConcurrentModificationException. A null or empty list, or no match, leaves everything
		// unchanged.
		if (!QArrays.isEmpty(payTypeList)) {
			for (PayInfo$PayTypeInfo payTypeInfo : payTypeList) {
				if (payTypeInfo.type == type) {
					payTypeList.remove(payTypeInfo);
					break;
				}
			}
		}
	}
	
	/**
	 * Rebuilds payTypeList from raw JSON, choosing the subclass from each item's type code so the
	 * fields specific to that option are bound.
	 */
	public void setPayTypeList(JSONArray payTypeArr){
		// A null or empty array returns at once, leaving any earlier list in place.
		if(payTypeArr == null || payTypeArr.size() == 0){
			return;
		}
		this.payTypeList = new ArrayList<PayInfo$PayTypeInfo>();
		for(int i = 0; i < payTypeArr.size(); i++){
			// Each element must be a JSON object, or the cast fails.
			JSONObject payTypeJson = (JSONObject) payTypeArr.get(i);
			Object typeObj = payTypeJson.get("type");
			// A missing type becomes 0, which matches no case; castToInt also accepts numeric
			// strings, so "5" yields 5 and selects the Alipay subclass.
			int type = typeObj == null ? 0 : TypeUtils.castToInt(typeObj).intValue();
			// Re-serializing the item lets JSON.parseObject bind it straight into the chosen
			// subclass.
			String jsonStr = payTypeJson.toJSONString();
			// Codes without a case, such as 0 or 2, are skipped and never added. Codes 7 and 3
			// both map to CommonCardPayTypeInfo, and 1 and 6 both map to BankCardPayTypeInfo.
			switch(type){
			case PayInfo$PayTypeInfo.TYPE_GUARANTEE_COMMON_CARD: {
				PayInfo$CommonCardPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$CommonCardPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_ACCOUNT_BALANCE: {
				PayInfo$AccountBalancePayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$AccountBalancePayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_ALIPAY: {
				PayInfo$AlipayPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$AlipayPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_BANK_CARD: {
				PayInfo$BankCardPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$BankCardPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_COMMON_CARD: {
				PayInfo$CommonCardPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$CommonCardPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_GUARANTEE_CREDIT: {
				PayInfo$BankCardPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$BankCardPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_WECHAT: {
				PayInfo$WeiXinPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$WeiXinPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			case PayInfo$PayTypeInfo.TYPE_PAY_PAYPAL: {
				PayInfo$PayPalPayTypeInfo payTypeInfo = JSON.parseObject(jsonStr, PayInfo$PayPalPayTypeInfo.class);
				payTypeList.add(payTypeInfo);
				break;
			}
			}
		}
	}
}
