/*
 * Builds payment inputs for an order detail from its list of orders, with isJointPay deciding the
 * shape. When it is true, the batch is paid together under batchSeq with a combined price; when
 * false, only the order at payOrderIndex is used. genFlightPayCommonData and
 * genFlightPrePayOrderInfo feed the pay flow through FlightBasePayData, and getFlightPayInfo
 * builds a PayOrderInfo that copies each order's vendor, contact and flight legs. All three read
 * orderInfos and payOrderIndex, which must already be filled and in range, and none of them
 * changes this object.
 */
package com.lantalio.bean.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.payment.FlightBasePayData;
import com.lantalio.bean.payment.FlightPayCommonData;
import com.lantalio.bean.payment.PayOrderInfo;
import com.lantalio.bean.payment.PayOrderInfo$FlightBaseInfo;
import com.lantalio.bean.payment.PayOrderInfo$OrderInfo;
import com.lantalio.bean.request.FlightPrePayParam$FlightPrePayOrderInfo;
import com.lantalio.patch.util.PriceConverter;
import com.lantalio.tools.ArrayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlightOrderDetailResult$FlightOrderDetailData extends FlightBasePayData {
    private static final long serialVersionUID = 1L;

    // 是否满足联运
    public boolean isJointPay = true;

    // 是否满足一单多票联运
    public boolean isJointPay11 = true;

    public String batchSeq;

    public String mainWrapperId;

    public ExchangeRate exchangeRate;

    /**
     * 去支付页默认选中的单号
     */
    public int selectOrderIndex;

    public String goOnMsg;

    /**
     * The joint branch of genFlightPayCommonData reads entries 0 and 1, so this list needs at
     * least two orders there.
     */
    public ArrayList<FlightOrderDetailResult$OrderInfo> orderInfos;

    /**
     * May be null; phone data is read from it only when both it and its phoneObj are present.
     */
    public FlightOrderDetailResult$ContactInfo contactInfo;

    public String extparams;

    /**
     * Index of the order paid when isJointPay is false; it defaults to 0 and is passed to get
     * without a bounds check, so it must lie within orderInfos.
     */
    public int payOrderIndex = 0;

    /**
     * 国内国际拼接支付单类型
     */
    public int oneBillType;

    public boolean isPack; // 是否是机+酒打包订单

    /**
     * Fills a fresh FlightPayCommonData on each call. The joint branch uses batchSeq for both
     * order numbers, combines the first two orders' prices and takes currency from the first; the
     * other branch copies everything from the order at payOrderIndex and its vendor. The JSONField
     * flags keep fastjson from mapping it.
     */
    @Override
    @JSONField(deserialize = false, serialize = false)
    public FlightPayCommonData genFlightPayCommonData() {
        FlightPayCommonData data = new FlightPayCommonData();
        if (isJointPay) {
            data.orderNo = batchSeq;
            data.qOrderId = batchSeq;
            FlightOrderDetailResult$OrderInfo orderInfo1 = orderInfos.get(0);

            FlightOrderDetailResult$OrderInfo orderInfo2 = orderInfos.get(1);
            double price1 = PriceConverter.toDouble(orderInfo1.orderPrice);
            double price2 = PriceConverter.toDouble(orderInfo2.orderPrice);
            // The prices are summed in decimal and turned into text as in the single-order branch:
            // "1200" and "800.5" give "2000.5", "1200" and "800" give "2000.0", and "0.1" and
            // "0.2" give "0.3".
            data.amount = "" + BigDecimal.valueOf(price1).add(BigDecimal.valueOf(price2)).doubleValue();
            // In the joint branch the mobile comes from the base class payInfo, falling back to an
            // empty string when that is null, rather than from contactInfo.
            data.mobile = payInfo == null ? "" : payInfo.contactPhone;
            data.totalRawPrice = orderInfo1.orderRawPrice + orderInfo2.orderRawPrice;
            data.currencyCode = orderInfo1.currencyCode;

            // If either vendor is missing or their otaType values differ, data.otaType keeps
            // whatever FlightPayCommonData starts with.
            if (orderInfo1.vendor != null && orderInfo2.vendor != null) {
                if (orderInfo1.vendor.otaType == orderInfo2.vendor.otaType) {
                    data.otaType = orderInfo1.vendor.otaType;
                }
            }
            data.mainWrapperId = mainWrapperId;
            data.extparams = extparams;
        } else {
            // Throws IndexOutOfBoundsException when payOrderIndex is outside orderInfos.
            FlightOrderDetailResult$OrderInfo orderInfo = orderInfos.get(payOrderIndex);
            // orderId goes into orderNo and orderNo into qOrderId, the same mapping
            // getFlightSinglePrePayOrderInfo uses for orderid and qorderid.
            data.orderNo = orderInfo.orderId;
            data.qOrderId = orderInfo.orderNo;

            // Same text form as the joint branch: a parsed price of 800 becomes "800.0".
            data.amount = "" + PriceConverter.toDouble(orderInfo.orderPrice);
            if (contactInfo != null && contactInfo.phoneObj != null) {
                data.mobile = contactInfo.phoneObj.value;
            }
            data.totalRawPrice = orderInfo.orderRawPrice;
            data.currencyCode = orderInfo.currencyCode;
            data.isPreauth = orderInfo.isPreauth;
            if (orderInfo.vendor != null) {
                data.otaType = orderInfo.vendor.otaType;
                data.wrapperId = orderInfo.vendor.wrapperId;
                data.domain = orderInfo.vendor.domain;
            }
            data.extparams = orderInfo.extparams;
            data.syscode = orderInfo.syscode;
        }
        return data;
    }

    /**
     * Returns one pre-pay entry per order, in list order: every order when joint, otherwise only
     * the one at payOrderIndex. The capacity of 2 only sizes the lists; more orders still fit.
     */
    @Override
    @JSONField(deserialize = false, serialize = false)
    public List<FlightPrePayParam$FlightPrePayOrderInfo> genFlightPrePayOrderInfo() {
        ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> result = new ArrayList<FlightPrePayParam$FlightPrePayOrderInfo>(2);
        // 联运时传全部订单，否则只传当前支付的订单
        ArrayList<FlightOrderDetailResult$OrderInfo> orderInfoList = new ArrayList<FlightOrderDetailResult$OrderInfo>(2);
        if (isJointPay) {
            orderInfoList.addAll(orderInfos);
        } else {
            orderInfoList.add(orderInfos.get(payOrderIndex));
        }

        for (FlightOrderDetailResult$OrderInfo orderInfo : orderInfoList) {
            getFlightSinglePrePayOrderInfo(orderInfo, result);
        }
        return result;
    }

    /**
     * Appends the new entry before filling it; the list holds that same object, so the later
     * assignments still reach the caller. Vendor ids and otaType stay unset when the order has no
     * vendor, while prices, currency, preauth flag and extparams are copied as they are.
     */
    private void getFlightSinglePrePayOrderInfo(FlightOrderDetailResult$OrderInfo orderInfo, ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> result) {
        FlightPrePayParam$FlightPrePayOrderInfo orderInfoObj = new FlightPrePayParam$FlightPrePayOrderInfo();
        result.add(orderInfoObj);
        orderInfoObj.orderid = orderInfo.orderId;
        orderInfoObj.qorderid = orderInfo.orderNo;
        if (orderInfo.vendor != null) {
            orderInfoObj.domainForBiz = orderInfo.vendor.domainForBiz;
            orderInfoObj.wrapperidForBiz = orderInfo.vendor.wrapperIdForBiz;
            orderInfoObj.domain = orderInfo.vendor.domain;
            orderInfoObj.wrapperid = orderInfo.vendor.wrapperId;
        }
        orderInfoObj.totalPrice = orderInfo.orderPrice;
        orderInfoObj.totalRawPrice = orderInfo.orderRawPrice;
        orderInfoObj.currencyCode = orderInfo.currencyCode;
        if (orderInfo.vendor != null) {
            orderInfoObj.otaType = orderInfo.vendor.otaType;
        }
        orderInfoObj.isPreauth = orderInfo.isPreauth;
        orderInfoObj.extparams = orderInfo.extparams;
    }

    /**
     * Sets the index, joint flag and bill type first, so an empty orderInfos still returns an
     * object with an empty order list and no price. Each order then becomes one
     * PayOrderInfo$OrderInfo in the same order.
     */
    @JSONField(deserialize = false, serialize = false)
    public PayOrderInfo getFlightPayInfo() {
        PayOrderInfo flightPayInfo = new PayOrderInfo();
        flightPayInfo.payOrderIndex = payOrderIndex;
        flightPayInfo.isJointPay = isJointPay;
        flightPayInfo.oneBillType = oneBillType;
        flightPayInfo.orderInfos = new ArrayList<PayOrderInfo$OrderInfo>();

        if (ArrayUtils.isEmpty(orderInfos)) {
            return flightPayInfo;
        }

        // The non-joint case takes the fuzzy flag from the order at payOrderIndex.
        if (!flightPayInfo.isJointPay) {
            flightPayInfo.isFuzzyFlightOrder = orderInfos.get(payOrderIndex).isFuzzyFlight;
        }
        // Summed as doubles over every order, though only the joint branch below uses it; "1200"
        // and "800" give 2000.0.
        double totalPrice = 0;
        for (int i = 0; i < orderInfos.size(); i++) {
            FlightOrderDetailResult$OrderInfo appOrderInfo = orderInfos.get(i);
            totalPrice += PriceConverter.toDouble(appOrderInfo.orderPrice);

            PayOrderInfo$OrderInfo orderInfo = new PayOrderInfo$OrderInfo();
            orderInfo.orderNo = appOrderInfo.orderNo;
            orderInfo.interFlightStatus = appOrderInfo.interFlightStatus;
            if (appOrderInfo.vendor != null) {
                orderInfo.vendorName = appOrderInfo.vendor.vendorName;
                orderInfo.vendorType = appOrderInfo.vendor.vendorType;
                orderInfo.domain = appOrderInfo.vendor.domain;
                orderInfo.otaType = appOrderInfo.vendor.otaType;
                orderInfo.vendorPhone = appOrderInfo.vendor.vendorTel;
                orderInfo.ticketTimeTip = appOrderInfo.vendor.ticketTimeNotice;
            }

            // The same contact name, mobile and prefix go into every order entry, and stay unset
            // when there is no contact phone.
            if (contactInfo != null && contactInfo.phoneObj != null) {// 联系方式
                orderInfo.contactMob = contactInfo.phoneObj.value;
                orderInfo.contactName = contactInfo.name;
                orderInfo.contactPrenum = contactInfo.phoneObj.prenum;
            }

            // firstFlightInfos is only created when dptinfo has entries, so it can remain null;
            // arrInfo is handled the same way below.
            if (!ArrayUtils.isEmpty(appOrderInfo.dptinfo)) {
                orderInfo.firstFlightInfos = new ArrayList<PayOrderInfo$FlightBaseInfo>();
                for (FlightInfo app : appOrderInfo.dptinfo) {
                    orderInfo.firstFlightInfos.add(PayOrderInfo$FlightBaseInfo.convert(app));
                }
            }

            if (!ArrayUtils.isEmpty(appOrderInfo.arrInfo)) { // 第二段，往返
                orderInfo.secondFlightInfos = new ArrayList<PayOrderInfo$FlightBaseInfo>();
                for (FlightInfo app : appOrderInfo.arrInfo) {
                    orderInfo.secondFlightInfos.add(PayOrderInfo$FlightBaseInfo.convert(app));
                }
            }

            flightPayInfo.orderInfos.add(orderInfo);
        }

        // 计算总价
        if (isJointPay) {
            // String.valueOf on the double total, so a whole sum such as 2000 is written "2000.0".
            flightPayInfo.orderPrice = String.valueOf(totalPrice);
        } else {
            // 非联运取当前支付订单的价格
            flightPayInfo.orderPrice = orderInfos.get(payOrderIndex).orderPrice;
        }

        return flightPayInfo;
    }
}
