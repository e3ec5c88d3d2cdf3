/*
 * Order submit request that combines flights, contact, passengers, user identity, verification,
 * delivery, vendor quotes, payer and insurance options. Unlike FlightInlandBookingParam, it does
 * not fill the user fields itself, so userid, uname and uuid stay null until a caller sets them.
 * Int options start at 0, booleans at false, and lists at null. The contact field carries a
 * fastjson JSONField annotation with default settings.
 */
package com.lantalio.data.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.Contact;
import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.BookingResult$VendorInfo;

import java.util.List;

public class OrderSubmitParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public static final String TAG = "OrderSubmitParam";

    /**
     * 航班信息列表
     */
    public List<FInfos> flightInfo;

    /**
     * 联系人信息
     */
    @JSONField
    public Contact contact;

    /**
     * 乘机人列表
     */
    public List<Passenger> passengers;

    /**
     * 用户id
     */
    public String userid;

    /**
     * 用户名称
     */
    public String uname;

    /**
     * 用户uuid
     */
    public String uuid;

    /**
     * 验证码
     */
    public String vcode;

    /**
     * 通用字段
     */
    public String remark;

    /**
     * 配送信息
     */
    public OrderSubmitParam$Express express;

    /**
     * 报价、舱位来源电话
     */
    public String extparams;

    /**
     * 验证码(机票修改提取)
     */
    public String verifySerial;

    public String imgsize;

    /**
     * 当前币种特征
     */
    public String currencyCode;

    public String contentKey;

    /**
     * 火车票联创：
     * 1,直接购买
     * 2,先填写订单然后支付
     */
    public int ticketType;

    /**
     * 是否是转联创业务，默认为0
     */
    public int flightType;

    /**
     * 购买保险组合参数
     */
    public String ttsSource;

    public String payerName;

    /**
     * 对象卡号
     */
    public String payerCardno;

    /**
     * 报价及queryId
     */
    public List<BookingResult$VendorInfo> vendor;

    /**
     * 解密Key
     */
    public String queryKey;

    /**
     * 签名
     */
    public String checkcode;

    /**
     * These booleans start false, and oneBillType below starts at 0, which its comment gives as
     * not bought.
     */
    public boolean confirmNoCheck;

    public boolean abandonIns;

    /**
     * 按需机票(7,取消 0,没购买)
     */
    public int oneBillType;

    /**
     * 判断从国内还是国际的联系人或乘机人列表选择完成后提交订单的
     */
    public boolean isSelFromContactList;

    /**
     * Pairs with isSelFromContactList; both start false, so a submit reads as not chosen from
     * either list unless a caller sets them.
     */
    public boolean isSelFromPassengerList;

    /**
     * 对于单人航班保险是否附加补充责任险,默认为附加,1为附加,2为不附加
     */
    public int singlePersonSupplement;


    /**
     * 国内航班忽略的参数:一般在订单提交时的参数实体上加一个集合传入
     */
    public List<String> ignoreParam;
}
