/*
 * Verification code request carrying a mobile number and its prefix. type is compared against the
 * constants 1, 2 and 5 below and starts at 0, which matches none of them.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

/**
 * 订单验证码，包括 订单查询，退改签
 */
public class OrderQueryVCodeParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    /**
     * 1：来自订单查询页面，2：退改签申请页面，5：支付
     */
    public int type;

    public String mobile;

    public String contactPrenum;

    public static final int TYPE_ORDER_QUERY = 1;

    public static final int TYPE_TGQ = 2;

    public static final int TYPE_PAY = 5;
}
