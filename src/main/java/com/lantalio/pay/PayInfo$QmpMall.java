/*
 * Wraps one ReqURL holding a bookingURL string; reached through PayThrough.qmpMall.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$QmpMall implements Serializable
{
    public PayInfo$ReqURL reqURL;
    private static final long serialVersionUID = 1L;

}
