/*
 * Mutable order-detail holder with no behaviour beyond plain accessors. It carries status and
 * pre-authorisation codes with their display strings, and outbound and return flights with times,
 * cross-day text and transfer info. It also holds passengers, delivery, top and bottom actions,
 * refund reasons, prices, identifiers, contact, vendor and pay routing fields. Every getter
 * returns the stored reference and every setter stores the argument as given, so arrays and
 * objects are shared with the caller. The class does not implement Serializable.
 */
package com.lantalio.data.bean.payment;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.data.bean.BackTransferInfo;
import com.lantalio.data.bean.BottomAction;
import com.lantalio.data.bean.Contact;
import com.lantalio.data.bean.Express;
import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.GoTransferInfo;
import com.lantalio.data.bean.RefundReason;
import com.lantalio.data.bean.TopAction;
import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.booking.Passenger;

import java.util.List;

public class OrderInfo {
	/**
	 * Status is kept twice, as a numeric code and as display text. Nothing here derives one from
	 * the other, so set both together.
	 */
	private int orderStatus;
	private String orderStatusStr;
	private int preauthStatus;
	private String preauthStatusStr;
	/**
	 * goFInfos and backFInfos are public fields with no accessors. The timing, cross-day and
	 * transfer data for the same legs sit behind getters and setters.
	 */
	public List<FlightInfo> goFInfos;
	private String goFlightTime;
	private String goCrossDay;

	public List<FlightInfo> backFInfos;
	private String backFlightTime;
	private String backCrossDay;

	/**
	 * These arrays stay null until set; no getter substitutes an empty array.
	 */
	private GoTransferInfo[] goTransferInfos;
	private BackTransferInfo[] backTransferInfos;

	private Passenger[] passengers;
	private Express express;
	private String remark;
	private TopAction[] topActions;
	private BottomAction[] bottomActions;
	private String notice;
	private RefundReason[] refundReasons;
	private String extInfo;
	private String feedLog;
	/**
	 * Every price is a String: price and totalPrice beside rmbPrice and totalRmbPrice, with
	 * currency and currencyign stored alongside. Parse them before comparing or summing.
	 */
	private String price;
	private String rmbPrice;
	private String totalPrice;
	private String currency;
	private String currencyign;
	private String totalRmbPrice;
	private String orderNo;
	private String orderId;
	/**
	 * This flag is read by isPreauth() but written by setIsPreauth(). Under JavaBeans naming these
	 * map to different property names, preauth and isPreauth, so tools that pair accessors by
	 * property name see two separate properties.
	 */
	private boolean isPreauth;
	private String extparams;
	private String ticketPolicies;

	private Contact contact;
	private Vendor vendor;
	private String wrapperIdForPay;
	private String domainForPay;
	private JSONObject payInfo;

	/**
	 * Returns the array itself, so writing into it changes this order.
	 */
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

	/**
	 * Stores the caller's array without copying; later edits by the caller show up here.
	 */
	public void setPassengers(Passenger[] passengers) {
		this.passengers = passengers;
	}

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
	 * Zero when never set, since the field is a primitive int; the same holds for preauthStatus.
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

	/**
	 * orderNo and orderId are independent fields; neither accessor falls back to the other.
	 */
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
	 * False when never set.
	 */
	public boolean isPreauth() {
		return isPreauth;
	}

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
	 * Contact is stored by reference, so edits through the returned object show up here; Vendor
	 * works the same way.
	 */
	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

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
