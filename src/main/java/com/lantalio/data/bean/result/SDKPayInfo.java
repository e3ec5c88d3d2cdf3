/*
 * Serializable payment details: a pay token, fKey and the SDK cashier URL string.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class SDKPayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String payToken;
    public String fKey;
    public String sdkCashierUrl;//SDK支付H5提交支付地址

}
