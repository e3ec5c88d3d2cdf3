/*
 * Payment-type entry with no fields of its own, built by setPayTypeList for codes 8 and 13.
 */
package com.lantalio.pay;

public class PayInfo$WeiXinPayTypeInfo extends PayInfo$PayTypeInfo
{
    private static final long serialVersionUID = 1L;
}
