/*
 * Serializable wrapper around one url string.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$SendVcode implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String url;
}
