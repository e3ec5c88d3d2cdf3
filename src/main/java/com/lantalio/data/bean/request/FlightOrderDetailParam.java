/*
 * Order detail request that adds order number, contact, OTA type, token and sharing flags on top
 * of FlightCommonParam. The constructor copies user name, uuid and id from UserManager and clears
 * isBind. isNewOrder classifies the order by otaType, and clone yields a shallow copy for reuse
 * with altered fields.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.FlightCommonParam;
import com.lantalio.utils.UserManager;

/**
 * 订单详情参数
 */

public class FlightOrderDetailParam extends FlightCommonParam implements Cloneable {

    private static final long serialVersionUID = 1L;

    public static final String TAG = "FlightOrderDetailParam";

    public String userId;

    public String userName;

    public String uuid;

    public String orderNo;

    public String domain;

    public boolean isPreauth;

    public String orderPrice;

    /**
     * 订单领取地址
     */
    public String savelocal;

    /**
     * 订单联系方式所用前缀
     */
    public String contactPrenum;

    /**
     * 是否是修复订单
     */
    public boolean needSave = false;

    public String mobile;

    /**
     * 类型0，来自订单详情 ，其他，来自订单列表
     */
    public int fromType;

    public String token;

    public String imgSize;

    public int otaType;

    public int refer;

    public boolean shareOrder;

    public String source;

    public boolean isBind;

    public boolean canShare;

    public FlightOrderDetailParam() {
        this.userName = UserManager.getInstance().getUserName();
        this.uuid = UserManager.getInstance().getUserUuid();
        this.userId = UserManager.getInstance().getUserId();
        isBind = false;
    }

    /**
     * True only for otaType 5, 6 or 7; for example, otaType 4 or the unset default 0 gives false.
     */
    public boolean isNewOrder() {
        return otaType == 5 || otaType == 6
                || otaType == 7;
    }

    public String sign;

    public String getOrderPrice() {
        return null;
    }

    /**
     * On CloneNotSupportedException the stack trace is printed and null is returned, so callers
     * should check the result.
     */
    @Override
    public FlightOrderDetailParam clone() {
        FlightOrderDetailParam obj = null;
        try {
            obj = (FlightOrderDetailParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
