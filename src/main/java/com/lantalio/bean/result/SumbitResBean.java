/*
 * Order submission response: main order number and status, express entries, whether the order can
 * be paid, totals, preauth state, notices, passengers, contact, one-bill type, main wrapper id,
 * currency data, OTA info and pay info. Fields are package-private, so only code in
 * com.lantalio.bean.result can reach them directly.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.Contact;
import com.lantalio.data.bean.Express;
import qunar.sdk.pay.data.response.PayInfo;
import com.lantalio.bean.booking.OtaInfo;
import com.lantalio.data.bean.booking.Passenger;

import java.util.List;

public class SumbitResBean {
    // key ：为客户端标识id，固定值，从接口拿到后根据orderno发送短信时调用
    String queryKey;
    // 主订单号
    String orderNo;
    /** 订单状态 */
    String orderstatus;
    /** 订单状态中文 */
    String orderstatusStr;
    /** 客户端用来拉去快递信息 */
    List<Express> expresses;
    /** 是否可支付，true为可支付，false，为不可支付 */
    boolean canPay;
    /** 订单金额 */
    String totalPrice;
    /** ota拆单后rmb金额 */
    String rmbTotalPrice;
    /** 价格变化提示 */
    String priceChangeNotice;

    /** 授信状态 */
    String preauthStatus;

    /** 授信状态描述 */
    String preauthStatusStr;

    /** 改价提示 */
    String payNotice;

    /** 常旅客信息 */
    List<Passenger> passengers;

    /** 联系人信息 */
    Contact contact;

    /** 是否一票多单 */
    int oneBillType;

    /** 飞机和酒店的wrapper */
    String mainWrapperId;

    /** 币种 */
    String currency;

    /** 同currency */
    String language;

    /** 对应的钱币符号 */
    String currencySign;

    /** ota信息 */
    List<OtaInfo> otaInfos;

    /** payinfo信息 **/
    List<PayInfo> payInfo;

    /** 补充说明 */
    String notice;

}
