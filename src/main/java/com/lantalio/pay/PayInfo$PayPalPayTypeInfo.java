/*
 * Payment-type entry built by setPayTypeList for code 9, adding notice strings and a nested
 * AmountCaclInfo.
 */
package com.lantalio.pay;

public class PayInfo$PayPalPayTypeInfo extends PayInfo$PayTypeInfo
{
    private static final long serialVersionUID = 1L;

    public String supportNotice;

    public PayInfo$AmountCaclInfo amountcaclInfo;

    public String serviceChargeNoticeNew;
}
