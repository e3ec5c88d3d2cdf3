/*
 * Two strings, nocard and plugin, reached through PayThrough.danbaoContent.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$GuaranteeContent implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String nocard;
    public String plugin;
}
