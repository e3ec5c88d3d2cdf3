/*
 * Serializable state handed to the cashier screen: order status, flight type, price, the source
 * screen and where to jump after paying, and pre-authorisation and joint-pay flags. It also holds
 * a list of per-order entries, each with contact, vendor and one or two legs of FlightBaseInfo.
 * FlightBaseInfo.convert builds those legs from a FlightInfo or copies an existing one.
 */
package com.lantalio.data.bean.payment;

import com.lantalio.data.bean.FlightInfo;

import java.io.Serializable;
import java.util.List;

public class PayOrderInfo implements Serializable {
	
	public static final String TAG = "PayOrderInfo";
	private static final long serialVersionUID = 1L;
	
	/**
	 * 收银台来源：机票订单详情
	 */
	public static final int FROM_ORDER_DETAIL_PAY = 1;
	
	// jumpType取值常量
	public static final int TYPE_TO_DETAIL = 1;	//返回机票订单详情
	
	public String orderStatus;
	/**
	 * flightType starts at 1 and the other ints at 0, so an unset from or jumpType matches neither
	 * constant above.
	 */
	public int flightType = 1;
	public int oneBillType;
	/**
	 * Inside this class OrderInfo names the nested PayOrderInfo.OrderInfo below, which shadows
	 * payment.OrderInfo from the same package, so this list holds the nested type.
	 */
	public List<OrderInfo> orderInfos;
	public boolean isApply;
	public String orderPrice;
	public int payOrderIndex;
	public int from;
	public int jumpType;
	//预授权状态
	public boolean isPreauth;
	public boolean isFuzzyFlightOrder;
	public boolean ticketType;
	public boolean isUnConfirm;
	public boolean isJointPay;
	public String applyOrUnConfirmTicketNotice;
	public String wrapperId;
	public String titleBarStr;

	public String tip;

	public boolean isRoundPackage;

	public static class OrderInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int vendorType;
		public String orderNo;
		public String contactName;
		public String contactPrenum;
		public String contactMob;
		public String vendorName;
		public String vendorPhone;
		public String ttsSource;
		public List<FlightBaseInfo> firstFlightInfos;
		public List<FlightBaseInfo> secondFlightInfos;// 往返的第二程的机票信息
		public int otaType;
		public String domain;
		public String changePriceNotice;
		public String changePriceTitle;
		public String orderTip;
		public boolean interFlightStatus;
		public String ticketTimeTip;
	}

	public static class FlightBaseInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String depCity;
		public String depDate;
		public String arrCity;
		public String depTime;
		public String arrTime;
		public String airCode;
		public String shortName;
		public String carrier;
		// 出发机场
		public String depAirport;
		public String depTerminal;
		public String depAirportCode;
		// 到达机场
		public String arrAirport;
		public String arrTerminal;
		public String arrDate;
		public String arrAirportCode;

		/**
		 * Field names differ from FlightInfo: flightNo goes to airCode, airlineShortName to
		 * shortName, and depCode and arrCode to the airport-code fields. carrier is left unset,
		 * and a null info throws NullPointerException.
		 */
		public static FlightBaseInfo convert(FlightInfo info) {
			FlightBaseInfo baseInfo = new FlightBaseInfo();
			baseInfo.depCity = info.depCity;
			baseInfo.depDate = info.depDate;
			baseInfo.arrCity = info.arrCity;
			baseInfo.depTime = info.depTime;
			baseInfo.arrTime = info.arrTime;
			baseInfo.airCode = info.flightNo;
			baseInfo.shortName = info.airlineShortName;
			baseInfo.depAirport = info.depAirport;
			baseInfo.depTerminal = info.depTerminal;
			baseInfo.arrAirport = info.arrAirport;
			baseInfo.arrTerminal = info.arrTerminal;
			baseInfo.arrDate = info.arrDate;
			baseInfo.depAirportCode = info.depCode;
			baseInfo.arrAirportCode = info.arrCode;
			return baseInfo;
		}

		/**
		 * Makes a separate FlightBaseInfo by copying the same fields one by one. carrier is not
		 * among them, so the copy's carrier is null.
		 */
		public static FlightBaseInfo convert(FlightBaseInfo info) {
			FlightBaseInfo baseInfo = new FlightBaseInfo();
			baseInfo.depCity = info.depCity;
			baseInfo.depDate = info.depDate;
			baseInfo.arrCity = info.arrCity;
			baseInfo.depTime = info.depTime;
			baseInfo.arrTime = info.arrTime;
			baseInfo.airCode = info.airCode;
			baseInfo.shortName = info.shortName;
			baseInfo.depAirport = info.depAirport;
			baseInfo.depTerminal = info.depTerminal;
			baseInfo.arrAirport = info.arrAirport;
			baseInfo.arrTerminal = info.arrTerminal;
			baseInfo.arrDate = info.arrDate;
			baseInfo.depAirportCode = info.depAirportCode;
			baseInfo.arrAirportCode = info.arrAirportCode;
			return baseInfo;
		}

	}
}
