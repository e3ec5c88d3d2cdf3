/*
 * Serializable wrapper around one appUrl string, held by PayInfo.cardBin.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$CardBin implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String appUrl;

}
