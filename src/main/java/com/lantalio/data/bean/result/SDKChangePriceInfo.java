/*
 * Price change result: a user tip, an int change code, the new price string and an attached
 * SDKPayInfo.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class SDKChangePriceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String userTip;
    public int changeCode;//变价类型code
    public String newPrice;
    public SDKPayInfo flightSDKPayInfo;

}
