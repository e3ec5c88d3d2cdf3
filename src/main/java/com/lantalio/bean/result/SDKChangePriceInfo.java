/*
 * Holds the outcome of a price change: a change code, a tip for the user dialog, and the payment
 * info to continue with.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class SDKChangePriceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int changeCode;
    public String userTip;// 用户弹窗信息
    public SDKPayInfo flightSDKPayInfo;
}
