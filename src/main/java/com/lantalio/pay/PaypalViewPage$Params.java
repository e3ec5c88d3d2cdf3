/*
 * Intent extra key and result codes that PaypalViewPage and its page-event handler hand back to
 * the caller.
 */
package com.lantalio.pay;

public class PaypalViewPage$Params {

    public static final String PluginPayInfo = "PluginPayInfo";

    public static int ResultCode_Pay_Back = 2;

    public static int ResultCode_PayOver = 1;

    public static int RequestCode_Pay = 1;
}
