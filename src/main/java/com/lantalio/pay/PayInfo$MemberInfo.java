/*
 * Groups a list of Discount records, a list of DiscountPayType entries, a spreduceToken string and
 * a calculateTitle; reached through PayThrough.memberInfo.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$MemberInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ArrayList<PayInfo$Discount> discount;
    public String spreduceToken;
    public ArrayList<PayInfo$DiscountPayType> payTypes;
    public String calculateTitle;

}
