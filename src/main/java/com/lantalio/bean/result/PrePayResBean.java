/*
 * Prepayment response, per its comments: currency, original, RMB and latest totals, the pay token
 * that payment must present, tips, sub-orders and a price-change notice.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.Tip;
import com.lantalio.bean.payment.OrderInfo;

public class PrePayResBean {
    // 实际要支付的钱的币种
    private String currency;
    // 原始总金额
    private String totalPrice;
    // 实际要支付的总金额，也就是rmb金额
    private String totalRmbPrice;
    // 最新价格(可见币种)
    private String newTotalPrice;
    // 向预支付获取的token，第支付的时候要拿这个token去验证
    private String payToken;
    // 提示信息
    private Tip[] tips;
    // 子订单信息
    private OrderInfo[] orderInfos;
    // 价格变动提示信息
    private String priceChangeNotice;

}
