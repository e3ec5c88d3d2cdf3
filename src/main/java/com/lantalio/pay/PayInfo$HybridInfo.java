/*
 * Holds the two URL strings hybirdPayUrl and hybirdQueryUrl, reached through
 * PayThrough.hybridInfo.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$HybridInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String hybirdPayUrl;
    public String hybirdQueryUrl;
}
