/*
 * Order detail bean gathering flight segments, transfers, passengers, contact, delivery, vendor,
 * action buttons, refund reasons and price and status fields for one order. The outbound and
 * return flight lists are public fields. Every other field is private behind plain get and set
 * methods that store and return the value as given, with no validation or conversion. Unlike most
 * beans here it does not implement Serializable.
 */
package com.lantalio.bean.payment;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.bean.BackTransferInfo;
import com.lantalio.bean.BottomAction;
import com.lantalio.bean.Contact;
import com.lantalio.bean.Express;
import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.GoTransferInfo;
import com.lantalio.bean.RefundReason;
import com.lantalio.bean.TopAction;
import com.lantalio.bean.Vendor;
import com.lantalio.bean.booking.Passenger;

import java.util.List;

public class OrderInfo {
    /**
     * Read and written directly as fields with no accessor around them, so callers must handle
     * null themselves.
     */
    public List<FlightInfo> goFInfos; // 数据格式参见FlightInfo
    public List<FlightInfo> backFInfos;
    /**
     * Array setters keep the caller's array reference and getters return that same array, so
     * element changes made after setting show through this object.
     */
    private GoTransferInfo[] goTransferInfos; // 数据格式参见GoTransferInfo
    private BackTransferInfo[] backTransferInfos; // 数据格式参见BackTransferInfo
    private Passenger[] passengers; // 数据格式参见Passenger
    private Contact contact;
    private Express express;
    /**
     * orderNo and orderId are separate fields set independently; nothing here keeps them in step.
     */
    private String orderNo;
    /**
     * Cross-day markers are kept as strings exactly as received.
     */
    private String goCrossDay;
    private String backCrossDay;
    /**
     * Flight durations are stored as given strings and are not parsed into minutes here.
     */
    private String goFlightTime; // 去程飞行时长
    private String backFlightTime; // 返程飞行时长
    /**
     * extparams, extInfo and feedLog are opaque strings passed through unchanged.
     */
    private String extparams;
    private String remark;
    /**
     * Payment values are stored separately; this class never derives them from other fields.
     */
    private String domainForPay;
    private String wrapperIdForPay;
    private TopAction[] topActions; // 数据格式参见TopAction
    private BottomAction[] bottomActions; // 数据格式参见BottomAction
    private String notice;
    private RefundReason[] refundReasons; // 数据格式参见RefundReason
    /**
     * All price fields are strings, so no arithmetic or rounding happens here; totalPrice is not
     * computed from price.
     */
    private String price; // 单程价格
    private String rmbPrice; // 单程人民币价格
    /**
     * Each status code has a matching text field. The setters are independent, so updating
     * orderStatus leaves orderStatusStr unchanged and the two can disagree until both are set.
     */
    private String orderStatusStr;
    private int orderStatus;
    private String ticketPolicies;
    /**
     * Same independent pairing for preauthStatus and preauthStatusStr.
     */
    private int preauthStatus;
    private String preauthStatusStr;
    private boolean isPreauth;
    /**
     * Kept as a raw fastjson JSONObject rather than a typed bean.
     */
    private JSONObject payInfo;
    private Vendor vendor;
    private String extInfo;
    private String feedLog;
    private String orderId;
    private String totalPrice;
    /**
     * currency and currencyign are two separate strings; setting one does not touch the other.
     */
    private String currency;// 国际化用
    private String currencyign;// 国际化用
    private String totalRmbPrice;

    public GoTransferInfo[] getGoTransferInfos() {
        return goTransferInfos;
    }

    public void setGoTransferInfos(GoTransferInfo[] goTransferInfos) {
        this.goTransferInfos = goTransferInfos;
    }

    public BackTransferInfo[] getBackTransferInfos() {
        return backTransferInfos;
    }

    public void setBackTransferInfos(BackTransferInfo[] backTransferInfos) {
        this.backTransferInfos = backTransferInfos;
    }

    public String getGoCrossDay() {
        return goCrossDay;
    }

    public void setGoCrossDay(String goCrossDay) {
        this.goCrossDay = goCrossDay;
    }

    public String getBackCrossDay() {
        return backCrossDay;
    }

    public void setBackCrossDay(String backCrossDay) {
        this.backCrossDay = backCrossDay;
    }

    public String getGoFlightTime() {
        return goFlightTime;
    }

    public void setGoFlightTime(String goFlightTime) {
        this.goFlightTime = goFlightTime;
    }

    public String getBackFlightTime() {
        return backFlightTime;
    }

    public void setBackFlightTime(String backFlightTime) {
        this.backFlightTime = backFlightTime;
    }

    public Passenger[] getPassengers() {
        return passengers;
    }

    public void setPassengers(Passenger[] passengers) {
        this.passengers = passengers;
    }

    /**
     * Null until setExpress is called; no default instance is created.
     */
    public Express getExpress() {
        return express;
    }

    public void setExpress(Express express) {
        this.express = express;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Action arrays are null when never set, so callers iterating them need a null check.
     */
    public TopAction[] getTopActions() {
        return topActions;
    }

    public void setTopActions(TopAction[] topActions) {
        this.topActions = topActions;
    }

    public BottomAction[] getBottomActions() {
        return bottomActions;
    }

    public void setBottomActions(BottomAction[] bottomActions) {
        this.bottomActions = bottomActions;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public RefundReason[] getRefundReasons() {
        return refundReasons;
    }

    public void setRefundReasons(RefundReason[] refundReasons) {
        this.refundReasons = refundReasons;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getFeedLog() {
        return feedLog;
    }

    public void setFeedLog(String feedLog) {
        this.feedLog = feedLog;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRmbPrice() {
        return rmbPrice;
    }

    public void setRmbPrice(String rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    /**
     * Returns 0 until set, since int fields start at zero; getPreauthStatus behaves the same way.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public int getPreauthStatus() {
        return preauthStatus;
    }

    public void setPreauthStatus(int preauthStatus) {
        this.preauthStatus = preauthStatus;
    }

    public String getPreauthStatusStr() {
        return preauthStatusStr;
    }

    public void setPreauthStatusStr(String preauthStatusStr) {
        this.preauthStatusStr = preauthStatusStr;
    }

    public String getTicketPolicies() {
        return ticketPolicies;
    }

    public void setTicketPolicies(String ticketPolicies) {
        this.ticketPolicies = ticketPolicies;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyign() {
        return currencyign;
    }

    public void setCurrencyign(String currencyign) {
        this.currencyign = currencyign;
    }

    public String getTotalRmbPrice() {
        return totalRmbPrice;
    }

    public void setTotalRmbPrice(String totalRmbPrice) {
        this.totalRmbPrice = totalRmbPrice;
    }

    /**
     * Returns false until setIsPreauth is called, since boolean fields start false.
     */
    public boolean isPreauth() {
        return isPreauth;
    }

    /**
     * Pairs with isPreauth(); both read and write the isPreauth field.
     */
    public void setIsPreauth(boolean isPreauth) {
        this.isPreauth = isPreauth;
    }

    public String getExtparams() {
        return extparams;
    }

    public void setExtparams(String extparams) {
        this.extparams = extparams;
    }

    /**
     * Returns the same Contact instance that was set, not a copy.
     */
    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * Same instance that was set; null until setVendor is called.
     */
    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getWrapperIdForPay() {
        return wrapperIdForPay;
    }

    public void setWrapperIdForPay(String wrapperIdForPay) {
        this.wrapperIdForPay = wrapperIdForPay;
    }

    public String getDomainForPay() {
        return domainForPay;
    }

    public void setDomainForPay(String domainForPay) {
        this.domainForPay = domainForPay;
    }
}
