/*
 * Abstract base for every payment option in PayInfo.payTypeList, with shared fields plus the int
 * codes that setPayTypeList switches on to pick a subclass. Identity is the pair of concrete class
 * and type code, so two entries of the same subclass and code count as equal whatever their other
 * fields hold.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class PayInfo$PayTypeInfo implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Codes 4 and 15 have no case in setPayTypeList, so entries with them are skipped there, while
     * guarantee codes 6, 7, 12 and 13 share subclasses with 1, 3, 5 and 8.
     */
    public static final int TYPE_PAY_BANK_CARD = 1;
    public static final int TYPE_PAY_COMMON_CARD = 3;
    public static final int TYPE_PAY_ACCOUNT_BALANCE = 4;
    public static final int TYPE_PAY_ALIPAY = 5;
    public static final int TYPE_PAY_WEIXIN = 8;
    public static final int TYPE_PAY_PAYPAL = 9;
    public static final int TYPE_PAY_COUPON = 10;//支付方式优惠券
    public static final int TYPE_PAY_BAIDU = 14;
    public static final int TYPE_PAY_LOAN = 16;//分期
    public static final int TYPE_PAY_CAMEL_CARD = 15;//驼学金

    public static final int TYPE_GUARANTEE_CREDIT = 6;
    public static final int TYPE_GUARANTEE_COMMON_CARD = 7;
    public static final int TYPE_GUARANTEE_ALIPAY = 12;
    public static final int TYPE_GUARANTEE_WEIXIN = 13;

    public String payType;
    public String venderId;
    public int type;
    public String payCombineType;
    public String activityTitle;
    public String menu;
    public ArrayList<String> cReduceTips;
    public ArrayList<String> cOriginalReduceTips;
    public String cAmount;
    /**
     * cIsVisible starts true, while the other boolean flags start false.
     */
    public boolean cIsVisible = true;
    public boolean cIsChecked;
    public boolean cIsSuperReduce;
    public boolean cIsBaseReduce;

    @Override
    public int hashCode()
    {
        // Depends only on type, so it stays consistent with equals: a BankCardPayTypeInfo and a
        // CommonCardPayTypeInfo that both have type 1 share hash 32 but are not equal.
        return 31 + type;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class check rather than instanceof, so entries of different subclasses never
        // compare equal, even with the same type.
        if (getClass() != obj.getClass())
            return false;
        final PayInfo$PayTypeInfo other = (PayInfo$PayTypeInfo) obj;
        // Only type is compared and fields like cAmount or venderId are ignored, which is what
        // lets ArrayList.remove in removePayType match on type.
        if (type != other.type)
            return false;
        return true;
    }

}
