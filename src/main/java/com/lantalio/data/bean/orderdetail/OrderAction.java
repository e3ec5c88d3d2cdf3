/*
 * Describes one order operation as received data: its caption, clickability, action id, action
 * type, request parameters, icon and dialog text, with constants naming the known ids and types.
 */
package com.lantalio.data.bean.orderdetail;

import java.io.Serializable;

/**
 * OP操作动作
 */
public class OrderAction implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The ids are sparse (1, 2, 3, 11, 19, 20), so compare against the named constants instead of
     * treating them as a range or an index.
     */
    public static final int ACTION_ID_OP_PAY     = 1;    // 支付
    public static final int ACTION_ID_OP_CANCLE  = 2;    // 取消订单
    public static final int ACTION_ID_OP_REFUND  = 3;    // 申请退款
    public static final int ACTION_ID_OP_LEAVE_HOTEL = 11; // 离店
    public static final int ACTION_ID_OP_SHARE_ORDER = 19; // 分享
    public static final int ACTION_ID_OP_READ_SHARE_ORDERS = 20; // 查看分享详情

    /**
     * Type codes are strings, so compare them with equals, not ==.
     */
    public static final String ACTION_TYPE_SHOW_DIALOG = "1";
    public static final String ACTION_TYPE_CALL_SERVER = "2";
    public static final String ACTION_TYPE_SHOW_NORMAL = "3";

    public String menu;
    public boolean canClick;
    public String params;
    public String act;
    public boolean vcode;
    public int actId;
    public String labelHanding;
    public String icon;
    public String msg;
    public String dialogBtnLabel;
    public int btnStatus;
    public String scheme;
}
