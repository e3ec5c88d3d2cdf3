/*
 * Payment-page bean for one or more flight orders: it holds the order list, joint-pay and status
 * flags, and the index of the order being paid. FlightBaseInfo is a trimmed flight record that its
 * two convert overloads build from a FlightInfo or copy from another FlightBaseInfo. Each nested
 * OrderInfo holds two lists of those records plus contact, vendor and notice fields.
 */
package com.lantalio.bean.payment;

import com.lantalio.bean.booking.RoundwaySearchKey;
import com.lantalio.bean.FlightInfo;

import java.io.Serializable;
import java.util.List;

public class PayOrderInfo  implements Serializable{
	public static final int TYPE_TO_DETAIL = 1;
	public static final String TAG="PayOrderInfo";
	/**
	 * Holds the nested PayOrderInfo.OrderInfo below, not com.lantalio.bean.payment.OrderInfo from
	 * this package.
	 */
	public List<OrderInfo> orderInfos;//订单信息
	/**
	 * isJointPay and isRoundPackage are independent flags; nothing here stops both being true.
	 */
	public boolean isJointPay;//是否是联合支付，true是，false单个支付
	public boolean isRoundPackage;//是否单锁状态， true是单锁状态，false非单锁状态
	public String orderStatus; // 订单状态
	public int jumpType; // 提前支付页返回之后的跳转用
	public boolean isApply; // 是否是改签单
	public boolean isUnConfirm; // 是否展示待出票
	public boolean ticketType; // 出票类型(模拟待出票)
	public String tip;
	public boolean isPreauth;//是否提前支付【提前支付标识】
	public String applyOrUnConfirmTicketNotice;//改签提示
	public int oneBillType;
	public int payOrderIndex;//当前支付订单的索引
	public String orderPrice;/*订单总价格*/
	public String titleBarStr; // 切换订单按钮显示的文本
	public boolean isFuzzyFlightOrder; // 是否本地模糊订单(模拟待出票)
	public static class FlightBaseInfo implements Serializable{
		public String depCity;
		public String arrCity ;
		public String depTime;
		public String arrTime;
		public String depDate;
		public String arrDate;
		public String airCode ;
		public String shortName ;
		public String depAirport;
		public String depTerminal;
		public String arrAirport ;
		public String arrTerminal ;
		public String arrAirportCode;
		public String depAirportCode;
		
	      /**
	       * Copies field by field and renames along the way: flightNo becomes airCode,
	       * airlineShortName becomes shortName, and depCode and arrCode become depAirportCode and
	       * arrAirportCode. A null fInfo throws NullPointerException.
	       */
	      public static FlightBaseInfo convert(FlightInfo fInfo){
	        	FlightBaseInfo prePayFlightInfo=new FlightBaseInfo();
	        	prePayFlightInfo.depCity=fInfo.depCity;
	        	prePayFlightInfo.depDate=fInfo.depDate;
	        	prePayFlightInfo.arrCity=fInfo.arrCity;
	        	prePayFlightInfo.depTime=fInfo.depTime;
	        	prePayFlightInfo.arrTime=fInfo.arrTime;
	        	prePayFlightInfo.airCode=fInfo.flightNo;
	        	prePayFlightInfo.shortName=fInfo.airlineShortName;
	        	prePayFlightInfo.depAirport=fInfo.depAirport;
	        	prePayFlightInfo.depTerminal=fInfo.depTerminal;
	        	prePayFlightInfo.arrAirport=fInfo.arrAirport;
	        	prePayFlightInfo.arrTerminal=fInfo.arrTerminal;
	        	prePayFlightInfo.arrDate=fInfo.arrDate;
	        	prePayFlightInfo.depAirportCode=fInfo.depCode;
	        	prePayFlightInfo.arrAirportCode=fInfo.arrCode;
	        	return prePayFlightInfo;
	        }
	      
	      /**
	       * Builds a new instance with all fourteen fields copied from preFlightInfo, so changing
	       * the result's fields leaves the source untouched. The string values are shared, and
	       * Java strings are immutable. A field added to FlightBaseInfo must be added here and to
	       * the other convert.
	       */
	      public static FlightBaseInfo convert(FlightBaseInfo preFlightInfo){
	        	FlightBaseInfo flightInfo=new FlightBaseInfo();
	        	flightInfo.depCity=preFlightInfo.depCity;
	        	flightInfo.depDate=preFlightInfo.depDate;
	        	flightInfo.arrCity=preFlightInfo.arrCity;
	        	flightInfo.depTime=preFlightInfo.depTime;
	        	flightInfo.arrTime=preFlightInfo.arrTime;
	        	flightInfo.airCode=preFlightInfo.airCode;
	        	flightInfo.shortName=preFlightInfo.shortName;
	        	flightInfo.depAirport=preFlightInfo.depAirport;
	        	flightInfo.depTerminal=preFlightInfo.depTerminal;
	        	flightInfo.arrAirport=preFlightInfo.arrAirport;
	        	flightInfo.arrTerminal=preFlightInfo.arrTerminal;
	        	flightInfo.arrDate=preFlightInfo.arrDate;
	        	flightInfo.depAirportCode=preFlightInfo.depAirportCode;
	        	flightInfo.arrAirportCode=preFlightInfo.arrAirportCode;
	        	return flightInfo;
	        }
	}

	public static class OrderInfo implements Serializable{
		public String orderNo;
	    public String contactName;//乘机人一行
	    public String contactMob;
	    /**
	     * Lists of FlightBaseInfo records, such as those convert builds from FlightInfo.
	     */
	    public List<FlightBaseInfo> firstFlightInfos;
	    public List<FlightBaseInfo> secondFlightInfos;
	    public String vendorName;
	    public String vendorPhone;
	    public String orderTip;
	    public boolean interFlightStatus;
	    public String domain;
	    public int otaType;
	    public int vendorType;//出票类型
	    public String changePriceNotice; // 改期政策变更
	    public String changePriceTitle; // 改期政策标题
		/**
		 * Stored as plain text here, unlike the Goblin-transformed contactPrenum in
		 * LocalOrderInfo.
		 */
		public String contactPrenum;
	    public String ticketTimeTip;
	    public String ttsSource; // TTS调用来源
	    public RoundwaySearchKey roundwaySearchKey;
	}
}
