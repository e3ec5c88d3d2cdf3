/*
 * Payment option details from a card BIN lookup: bank and vendor IDs, card type, logo, app and wap
 * pay URLs, bind support, tips, quota, rules, agreement URL and the bank need fields.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class CardBinResult$NoCardPayItem implements JsonParseable {

	private static final long serialVersionUID = 1L;

	public String payType;
	public String bankId;
	public String venderId;
	public String cardType;
	public String name;
	public String bankLogoUrl;
	/**
	 * isAppSupportBind is a string while isSupportBind is a boolean; each is bound from its own
	 * JSON key.
	 */
	public String isAppSupportBind;
	public boolean isSupportBind;
	public String appHttpsPayURL;
	public String wapHttpsPayURL;
	public String credit;
	public WarmTip warmTip;
	public String venderName;
	public String quota; // 额度
	public String bandcardRule;
	public String bandcardActivities;
	public CardBinResult$BankNeedFields bankNeedFields;
	public String showCardInfo;
	public String agreementUrl;
}
