/*
 * Payment-type entry with no fields of its own, built by setPayTypeList for type code 14.
 */
package com.lantalio.pay;

public class PayInfo$BaiduPayTypeInfo extends PayInfo$PayTypeInfo
{


	private static final long serialVersionUID = 1L;

}
