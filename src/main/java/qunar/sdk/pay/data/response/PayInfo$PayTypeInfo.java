/*
 * Common base for every payment option in PayInfo.payTypeList; the int type picks the subclass
 * during parsing, and equality and hashing depend only on runtime class and type.
 */
package qunar.sdk.pay.data.response;

import qunar.sdk.pay.utils.JsonParseable;

public abstract class PayInfo$PayTypeInfo implements JsonParseable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Type codes switched on by PayInfo.setPayTypeList; no constant uses 2, and codes 3/7 and 1/6
	 * share subclasses.
	 */
	public static final int TYPE_PAY_BANK_CARD = 1;
	public static final int TYPE_PAY_COMMON_CARD = 3;
	public static final int TYPE_PAY_ACCOUNT_BALANCE = 4;
	public static final int TYPE_PAY_ALIPAY = 5;
	public static final int TYPE_GUARANTEE_CREDIT = 6;
	public static final int TYPE_GUARANTEE_COMMON_CARD = 7;
	public static final int TYPE_PAY_WECHAT = 8;
	public static final int TYPE_PAY_PAYPAL = 9;
	
	public String payType;
	public String venderId;
	public String showSubAmount; // 显示的子金额
	public String showSubAmountSymbol;
	public String showAmount; // 显示的金额
	public String showAmountSymbol;
	public String sdkPayURL;
	public int type;
	public String activityTitle;
	public String menu;

	/**
	 * Hash uses only type, 31 + type, so type 5 hashes to 36; this matches equals, which also
	 * ignores every other field.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result2 = prime + type;
		return result2;
	}

	/**
	 * Equal when both objects have the same runtime class and the same type; two type 1 entries
	 * with different venderId compare equal, while CommonCard entries of type 3 and type 7 do not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PayInfo$PayTypeInfo other = (PayInfo$PayTypeInfo) obj;
		if (type != other.type)
			return false;
		return true;
	}
}
