/*
 * Payment-type entry that setPayTypeList builds for type codes 5 and 12, adding pluginId and extra
 * strings.
 */
package com.lantalio.pay;

public class PayInfo$AlipayPayTypeInfo extends PayInfo$PayTypeInfo
{
    private static final long serialVersionUID = 1L;

    public String pluginId;
    public String extra;
}
