/*
 * Single bookingURL string, held by QmpMall.reqURL.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$ReqURL implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String bookingURL;
}
