/*
 * Request parameters for one page of an order list: identity fields, a status filter, paging, a
 * start and end date, local order entries and flags.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

import java.util.ArrayList;

public class OrderListParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    /** 全部订单 */
    public static final int ORDER_All = 0;
    /** 待付款 */
    public static final int ORDER_TYPE_WAIT_FOR_PAY = 1;
    /** 待核验 */
    public static final int ORDER_TYPE_WAIT_FOR_CHECK = 2;
    /** 已出票 */
    public static final int ORDER_TYPE_ALREADY_FOR_CHECK = 3;
    /**
     * Value 4 is the next code after the three status filters above.
     */
    public static final int ORDER_TYPE_CUSTOM_SERVICE = 4;

    public String mobile;
    public String userName;
    // 表示从客服进，进orderList
    public String vcode;

    public String contactPrenum;

    public String uuid;
    /**
     * By default the request asks for ORDER_All (0), page index 0 and 15 items per page.
     */
    public int status = ORDER_All;
    public int pageindex = 0;
    /**
     * enddate and startdate are plain strings with no format check here.
     */
    public String enddate;
    public int pagesize = 15;
    public String startdate;

    /** 本地订单信息 */
    public ArrayList<OrderListParam$LocalOrderListParam> localOrderList;

    public String orderSource;

    // 区分是否是点击的不通过
    public boolean isClickNotPay;
}
