/*
 * One insurance choice: product name, code, invoice fee as a string, short text and an int bx.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class OrderSubmitParam$Insurances implements Serializable {
    public String insuranceProduct;
    public String insuranceCode;
    public String bxInvoiceFee;
    public String shortText;

    public int bx;
}
