/*
 * Holds the data of an international flight order submission response, read from JSON, and turns
 * it into the objects the payment flow needs. getFlightPayInfo builds the result-page PayOrderInfo
 * from this order plus a BookingData argument. genFlightPayCommonData and genFlightPrePayOrderInfo
 * copy order ids, prices, domain and wrapper fields into payment request objects, and read
 * currency and ttsSource from the bookingData field. refreshPriceInfo writes a new price into
 * realFee and into the locally stored order, so a later getFlightPayInfo reports that price.
 */
package com.lantalio.bean.result;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.booking.RoundwaySearchKey;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList$LocalOrderInfo;
import com.lantalio.bean.payment.FlightBasePayData;
import com.lantalio.bean.payment.FlightPayCommonData;
import com.lantalio.bean.payment.FlightTTSPrepayResult$OrderInfo;
import com.lantalio.bean.payment.PayOrderInfo;
import com.lantalio.bean.payment.PayOrderInfo$FlightBaseInfo;
import com.lantalio.bean.payment.PayOrderInfo$OrderInfo;
import com.lantalio.bean.request.FlightPrePayParam$FlightPrePayOrderInfo;
import com.lantalio.utils.LocalOrderDao;
import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * the response data
 * 
 * 
 */
public class FlightInterOrderSubmitResult$FlightInterOrderSubmitData extends FlightBasePayData implements
        Serializable {

    /**
     * Defaults to true and is copied unchanged into the single PayOrderInfo$OrderInfo that
     * getFlightPayInfo builds.
     */
    public boolean interFlightStatus = true;

    /**
     * fastjson neither reads nor writes this key, so only setRoundwaySearchKey fills it;
     * getFlightPayInfo takes its search key from the BookingData argument instead.
     */
    @JSONField(deserialize = false, serialize = false)
    private RoundwaySearchKey roundwaySearchKey;

    @JSONField(deserialize = false, serialize = false)
    public RoundwaySearchKey getRoundwaySearchKey() {
        return roundwaySearchKey;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setRoundwaySearchKey(RoundwaySearchKey roundwaySearchKey) {
        this.roundwaySearchKey = roundwaySearchKey;
    }

    private static final long serialVersionUID = 1L;

    /**
     * ID：为订单id
     */
    public String id;

    /**
     * 机票类型：1 ：单程 2：往返
     */
    public String flightType;

    /**
     * 购买的出发航班列表
     */
    public ArrayList<FlightInfo> goFInfo;

    /**
     * 购买的返程航班列表
     */
    public ArrayList<FlightInfo> backFInfo;

    /**
     * 乘机人列表
     */
    public ArrayList<Passenger> passengers;

    /**
     * 联系人名
     */
    public String contact;

    /**
     * 联系人手机号
     */
    public String contactTel;

    /**
     * 联系人固定电话
     */
    public String phone;

    /**
     * 联系人邮箱
     */
    public String contactEmail;

    /**
     * 本地保存的订单类型， true 为本地订单
     */
    public boolean saveLocal;

    /**
     * Q单id
     */
    public String orderNo;

    /**
     * 订单当前状态id
     */
    public int orderStatus;
    /**
     * 订单当前状态中文名称
     */
    public String orderStatusStr;

    /**
     * 实付金额
     */
    public String realFee;

    /**
     * 报销凭证
     */
    public String invoiceTitle;

    /**
     * 应付金额
     */
    public String allPrice;

    /**
     * ota拆单原始金额
     */
    public String allRawPrice;

    /**
     * 授信订单标识,授信状态 true ／false (默认是false)
     */
    public boolean isPreauth;

    /**
     * Copied to orderInfo.contactMob in getFlightPayInfo and to payCommonData.mobile in
     * genFlightPayCommonData.
     */
    public String contactMob;

    /**
     * 联系人手机号区号
     */
    public String contactPrenum;

    /**
     * Copied into all three outputs: the pay order info, the common pay data and the prepay order
     * info.
     */
    public int otaType;

    /**
     * 飞友wrapper
     */
    public String wrapperId;
    /**
     * 全信wrapper
     */
    public String wrapperIdForBiz;

    /**
     * 飞友订单高度相关字段
     */
    public BookingResult$BookingData bookingData;

    /**
     * Like otaType, this value goes into every object the three builder methods produce.
     */
    public String domain;

    /**
     * 提示
     */
    public String tgq;

    public String vendorName;

    public int vendorType;

    public String extparams;// 扩充字段

    /**
     * ****************************************************************
     * 申请票的相关参数
     * ****************************************************************
     */
    public String applyNotice; // 底部提示
    /**
     * Read only by genFlightPayCommonData.
     */
    public String syscode;

    /**
     * 非确认票的相关参数
     */
    // 底部提示
    public String unConfirmContent;
    // 导航标题
    public String unConfirmTitle;

    // 在提交成功界面的提示
    public String submitTip;
    // 改价标签
    /* json */public String changePriceTitle;
    // 改价文案
    /* json */public String changePriceNotice;

    // 跨境电商免责条款提示语
    public String interNotice;

    // 下一步-唤起全信收银台地址
    public String cashierTouchUrl;

    // 登录状态
    public String loginStatus;

    // 登录文案【全信】
    public String loginMsg;

    // 登录全局域名
    public String domainForBiz;

    // Pangolin相关字段
    public FlightInterOrderSubmitResult$PangolinNotice pangolinNotice;

    // 汇率数据
    public ExchangeRate exchangeRate;

    /**
     * Returns null when bookingData is null; otherwise returns a PayOrderInfo holding exactly one
     * OrderInfo. The argument, not the bookingData field, supplies ticketType, ttsSource, the
     * search key and the flight lists.
     */
    public PayOrderInfo getFlightPayInfo(BookingResult$BookingData bookingData) {
        PayOrderInfo payOrderInfo = null;
        if (bookingData != null) {
            payOrderInfo = new PayOrderInfo();
            payOrderInfo.isJointPay = false;
            payOrderInfo.orderStatus = orderStatusStr;
            payOrderInfo.orderPrice = realFee;
            // ticketType 1 means an apply ticket and 2 means preauth, so the two flags are never
            // both true; any other value leaves both false.
            payOrderInfo.isApply = bookingData.ticketType == 1;
            // This flag depends only on unConfirmContent, whatever the ticket type or the trip
            // type.
            if (!TextUtils.isEmpty(unConfirmContent))// 如果非确认信息有值，不管是否是往返票都显示非确认票界面
            {
                payOrderInfo.isUnConfirm = true;
            }
            payOrderInfo.isPreauth = bookingData.ticketType == 2;

            // Only the exact string "2" counts as round-trip; null, "1" or any other value leaves
            // isRoundPackage at its default.
            if ("2".equals(this.flightType /* isRoundPackage */)) {
                payOrderInfo.isRoundPackage = true;
            }

            // 申请票
            if (payOrderInfo.isApply) {
                payOrderInfo.titleBarStr = "申请票提交成功";

                // 往返票
                if (payOrderInfo.isRoundPackage) {
                    // A round-trip apply ticket uses applyNotice only when it is non-empty and
                    // ignores unConfirmContent. For example, with ticketType 1, flightType "2",
                    // applyNotice "" and unConfirmContent "u", the notice is never set, yet
                    // isUnConfirm is still true.
                    if (!TextUtils.isEmpty(applyNotice)) {
                        payOrderInfo.applyOrUnConfirmTicketNotice = applyNotice;
                    }
                } else {
                    // A one-way apply ticket copies unConfirmContent even when it is null or
                    // empty.
                    payOrderInfo.applyOrUnConfirmTicketNotice = unConfirmContent; // 单程显示unConfirmContent
                }

            } else {// 非申请票
                // A non-apply ticket sets the notice only when unConfirmContent has text.
                if (!TextUtils.isEmpty(unConfirmContent))
                    payOrderInfo.applyOrUnConfirmTicketNotice = unConfirmContent;
            }

            payOrderInfo.orderInfos = new ArrayList<PayOrderInfo$OrderInfo>();
            PayOrderInfo$OrderInfo orderInfo = new PayOrderInfo$OrderInfo();
            orderInfo.orderNo = this.orderNo;
            orderInfo.vendorName = this.vendorName;
            orderInfo.vendorType = this.vendorType;
            // vendorPhone receives the phone field of this response.
            orderInfo.vendorPhone = this.phone;
            orderInfo.otaType = this.otaType;
            orderInfo.domain = this.domain;
            orderInfo.contactMob = this.contactMob;
            orderInfo.contactName = this.contact;
            orderInfo.contactPrenum = this.contactPrenum;
            orderInfo.ttsSource = bookingData.ttsSource;
            orderInfo.orderTip = this.submitTip;
            orderInfo.interFlightStatus = interFlightStatus;
            // 改价标签
            orderInfo.changePriceTitle = this.changePriceTitle;
            // 改价文案
            orderInfo.changePriceNotice = this.changePriceNotice;
            orderInfo.roundwaySearchKey = bookingData.getRoundwaySearchKey();

            // Reads flightInfos.get(0), so bookingData.flightInfos must hold at least one entry;
            // entries after the first are ignored. When goInfos is empty, firstFlightInfos stays
            // unset.
            if (!ArrayUtils.isEmpty(bookingData.flightInfos.get(0).goInfos)) {
                List<PayOrderInfo$FlightBaseInfo> firstFlightInfos = new ArrayList<PayOrderInfo$FlightBaseInfo>();
                for (FlightInfo flightInfo : bookingData.flightInfos.get(0).goInfos) {
                    PayOrderInfo$FlightBaseInfo flightBaseInfo = PayOrderInfo$FlightBaseInfo.convert(flightInfo);
                    firstFlightInfos.add(flightBaseInfo);
                }
                orderInfo.firstFlightInfos = firstFlightInfos;
            }

            // Return legs come from the same first entry; when backInfos is empty,
            // secondFlightInfos stays unset.
            if (!ArrayUtils.isEmpty(bookingData.flightInfos.get(0).backInfos)) {
                List<PayOrderInfo$FlightBaseInfo> secondFlightInfos = new ArrayList<PayOrderInfo$FlightBaseInfo>();
                for (FlightInfo flightInfo : bookingData.flightInfos.get(0).backInfos) {
                    PayOrderInfo$FlightBaseInfo flightBaseInfo = PayOrderInfo$FlightBaseInfo.convert(flightInfo);
                    secondFlightInfos.add(flightBaseInfo);
                }
                orderInfo.secondFlightInfos = secondFlightInfos;
            }
            payOrderInfo.orderInfos.add(orderInfo);
        }
        return payOrderInfo;
    }

    /**
     * True only when the notice object exists and its desc has text.
     */
    public boolean hasPangolinNotice() {
        if (pangolinNotice != null && !TextUtils.isEmpty(pangolinNotice.desc)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dereferences the bookingData field, so that field must be set before this call. The ids
     * cross over: orderNo becomes qOrderId, id becomes orderNo, and allPrice, not realFee, is the
     * amount.
     */
    @Override
    public FlightPayCommonData genFlightPayCommonData() {
        FlightPayCommonData payCommonData = new FlightPayCommonData();
        payCommonData.qOrderId = this.orderNo;
        payCommonData.orderNo = this.id;
        payCommonData.amount = this.allPrice;
        payCommonData.prenum = this.contactPrenum;
        payCommonData.domain = this.domain;
        payCommonData.wrapperId = this.wrapperId;
        payCommonData.extparams = this.extparams;
        payCommonData.otaType = this.otaType;
        payCommonData.ttsSource = this.bookingData.ttsSource;
        payCommonData.isPreauth = this.isPreauth;
        payCommonData.totalRawPrice = this.allRawPrice;
        payCommonData.currencyCode = this.bookingData.typeOfMoney;
        payCommonData.mobile = this.contactMob;
        payCommonData.syscode = this.syscode;
        return payCommonData;
    }

    /**
     * Always returns a one-element list. orderid takes id and qorderid takes orderNo, as in
     * genFlightPayCommonData. The bookingData field must be set here as well.
     */
    @Override
    public ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> genFlightPrePayOrderInfo() {
        ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> list = new ArrayList<FlightPrePayParam$FlightPrePayOrderInfo>(1);
        FlightPrePayParam$FlightPrePayOrderInfo prePayOrderInfo = new FlightPrePayParam$FlightPrePayOrderInfo();
        list.add(prePayOrderInfo);
        prePayOrderInfo.orderid = this.id;
        prePayOrderInfo.qorderid = this.orderNo;
        prePayOrderInfo.isPreauth = this.isPreauth;
        prePayOrderInfo.domain = this.domain;
        prePayOrderInfo.wrapperid = this.wrapperId;
        prePayOrderInfo.wrapperidForBiz = this.wrapperIdForBiz;
        prePayOrderInfo.domainForBiz = this.domainForBiz;
        prePayOrderInfo.totalPrice = this.allPrice;
        prePayOrderInfo.totalRawPrice = this.allRawPrice;
        prePayOrderInfo.currencyCode = this.bookingData.typeOfMoney;
        prePayOrderInfo.otaType = this.otaType;
        return list;
    }

    /**
     * Only realFee and the stored local order get the new price; allPrice is left as is, so
     * genFlightPayCommonData and genFlightPrePayOrderInfo keep sending the earlier total.
     */
    public void refreshPriceInfo(Context context, FlightNewLocalOrderInfoList$LocalOrderInfo orderInfo,
            FlightTTSPrepayResult$OrderInfo curOrder) {
        this.realFee = curOrder.newprice;
        LocalOrderDao.updateOrderPrice(orderInfo, curOrder.newprice);
    }
}
