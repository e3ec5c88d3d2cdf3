/*
 * Serializable holder of four strings, a detailUrl plus cashier description, title and subtitle
 * text, referenced from PayInfo.bizorderinfo.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$Bizorderinfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String detailUrl;
    public String cashierDesc;
    public String cashierTitle;
    public String cashierSubTitle;
}
