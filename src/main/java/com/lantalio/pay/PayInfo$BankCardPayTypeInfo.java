/*
 * Payment-type entry built by setPayTypeList for codes 1 and 6, carrying one card number string,
 * cCardNo.
 */
package com.lantalio.pay;

public class PayInfo$BankCardPayTypeInfo extends PayInfo$PayTypeInfo
{
    public static final String TAG = "BankCardPayTypeInfo";
    private static final long serialVersionUID = 1L;

    public String cCardNo;
}
