/*
 * Serializable record of one bank card as listed in CommonCardPayTypeInfo.bankCards, with every
 * field public and filled either by fastjson binding or by direct assignment.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$BankCard implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String bankId;
    public String bankCard;
    public String bankCardTail;
    public String bankName;
    public String bandCardType;
    public String pbankId;
    public String venderId;
    /**
     * Amounts, flags and times such as credit, largeAmountThreshold and lastUseTime are kept as
     * strings, so any numeric or date use needs parsing first.
     */
    public String credit;
    public String cardType;
    public String mobile;
    /**
     * Discount entries are plain strings, and the list is null until something sets it.
     */
    public ArrayList<String> discount;
    public String cardIndex;
    public String status;
    public String icon;
    public String validate;
    public String lastUseTime;
    public String openTime;
    public String payType;
    public String largeAmountTips;
    public String largeAmountThreshold;
    public String pwdActiveType;
    public String appHttpsPayURL;
}
