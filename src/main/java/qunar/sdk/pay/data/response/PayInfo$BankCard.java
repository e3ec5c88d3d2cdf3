/*
 * One saved bank card in a pay type's list: card number and tail, bank, vendor and pay type IDs,
 * credit, dates, mobile, status, app pay URL and the inputs this card needs.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public class PayInfo$BankCard implements JsonParseable{

	private static final long serialVersionUID = 1L;
	
	public String bankCard;
	public String bankName;
	public String bankId;
	public String cardType;
	public String credit; // 额度
	public String payType; // 支付类型
	public String bandCardType;
	public String bankCardTail; // 尾号
	public String lastUseTime;
	public String pbankId;
	public String venderId;
	public String openTime; // 开卡时间
	public String mobile;
	public String validate;
	public String status;
	public String appHttpsPayURL;
	public PayInfo$BankCardPayNeedItems payNeedItems;
}
