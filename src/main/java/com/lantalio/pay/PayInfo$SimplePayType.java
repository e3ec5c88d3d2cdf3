/*
 * One entry of SimplePay.simplePayTypeList: an int type code plus menu, pbankId, termNo,
 * pwdActiveType and couponNo strings, with termNo a string here but an int in InstalmentSchItem.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$SimplePayType implements Serializable
{

    private static final long serialVersionUID = 1L;
    public int type;
    public String menu;
    public String pbankId;
    public String termNo;
    public String pwdActiveType;
    public String couponNo;
}
