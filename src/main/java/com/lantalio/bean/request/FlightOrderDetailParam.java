/*
 * Order detail request extending FlightCommonParam: order number, domain, OTA type, contact mobile
 * and prefix, token and sign, and sharing and preauth flags. The constructor stamps the device
 * user name, uuid and user id from DeviceInfo, and isNewOrder classifies the order from otaType
 * alone.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.FlightCommonParam;
import com.lantalio.patch.device.DeviceInfo;

public class FlightOrderDetailParam extends FlightCommonParam {
    public static final String TAG = "FlightOrderDetailParam";
    private static final long serialVersionUID = 1L;

    /**订单号**/
    public String orderNo;

    public String domain;

    public int otaType;

    public String mobile;

    public int fromType;

    public String contactPrenum;
    public String token;
    public String sign;
    public String source;
    public String imgSize;

    public boolean shareOrder;

    public boolean canShare;

    public boolean isPreauth;

    public int refer;

    public boolean needSave=false;

    public String userName;
    public String uuid;
    public String userId;

    public boolean isBind;

    /**
     * Each static DeviceInfo getter follows a getInstance() call whose result is discarded; the
     * three identity fields keep the values read at construction and do not follow later changes.
     */
    public FlightOrderDetailParam() {
        isBind = false;
        DeviceInfo.getInstance();
        userName = DeviceInfo.getUserName();
        DeviceInfo.getInstance();
        uuid = DeviceInfo.getUuid();
        DeviceInfo.getInstance();
        userId = DeviceInfo.getUserId();
    }

    /**
     * True only for otaType 5, 6 or 7; for example 6 gives true, while 4 or an unset 0 gives
     * false.
     */
    public boolean isNewOrder() {
        return otaType == 5 || otaType == 6 || otaType == 7;
    }

    public String getOrderPrice() {
        return null;
    }
}
