/*
 * Holds a list of SimplePayType entries and a cashierType string; reached through
 * PayThrough.simplePay.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$SimplePay implements Serializable
{

    private static final long serialVersionUID = 1L;

    public ArrayList<PayInfo$SimplePayType> simplePayTypeList;
    public String cashierType;
}
