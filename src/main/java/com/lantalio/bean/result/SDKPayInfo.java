/*
 * Payment details for the SDK cashier: a pay token, the cashier URL and fKey.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class SDKPayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String payToken;
    public String sdkCashierUrl;
    public String fKey;
}
