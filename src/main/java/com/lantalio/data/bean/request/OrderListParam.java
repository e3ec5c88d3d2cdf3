/*
 * Paged order list request. pageindex starts at 0, pagesize at 15 and status at 0, which equals
 * ORDER_All, so an untouched param sends page 0, size 15 and the all-orders status. The remaining
 * ORDER_ constants give status values 1 to 4, and localOrderList, which starts null, carries local
 * orders to bind.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

import java.util.ArrayList;

public class OrderListParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public int pageindex = 0;

    public int pagesize = 15;

    public int status = 0; //0：全部

    public String userName;

    public String uuid;

    public String enddate;

    public String startdate;

    /**
     * 订单请求类型:
     * QAV_es：查询网酒订单
     * QAV_iflight：查询境外订单
     * QAV：通用订单
     */
    public String orderSource;

    /**
     * 订单手机号
     */
    public String mobile;

    /**
     * 订单手机号前缀
     */
    public String contactPrenum;

    /**
     * 仅仅在onResume时候调用时才会设置为true
     */
    public boolean isClickNotPay;

    /** 需要绑定的航班单列表 */
    public ArrayList<OrderListParam$LocalOrderListParam> localOrderList;

    public String vcode;

    /**
     * 订单请求值：
     * 默认值为0
     * 1为等待支付
     * 2为等待出票
     * 3为已完成订单
     * 4为客服订单
     */
    public static final int ORDER_All = 0;
    public static final int ORDER_TYPE_WAIT_FOR_PAY = 1;
    public static final int ORDER_TYPE_WAIT_FOR_CHECK = 2;
    public static final int ORDER_TYPE_ALREADY_FOR_CHECK = 3;
    public static final int ORDER_TYPE_CUSTOM_SERVICE = 4;
}
