/*
 * Serializable pair of string values, serviceCharge and foreignRate, held by PayPalPayTypeInfo as
 * amountcaclInfo.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$AmountCaclInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String serviceCharge;
    public String foreignRate;
}
