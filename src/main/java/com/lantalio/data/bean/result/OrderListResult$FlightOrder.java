/*
 * One flight order as shown in the order list. It holds prices and currency, outbound and return
 * flight info, contact and vendor details, status text with colours, ids and order time. It also
 * holds the preauthorization state and the buttons shown under the order. FlightOrderItem keeps
 * these in a list, and its getFlightOrder returns the first one.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FlightInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListResult$FlightOrder implements Serializable{
    private static final long serialVersionUID = 1L;

    // 货币种类和总价
    public String currencyCode;
    public String convertPrice;

    public boolean canShare;
    public boolean shareOrder;

    public String orderPrice;
    /**
     * arrinfo and dptinfo are declared as ArrayList rather than List, so whatever is assigned must
     * be an ArrayList instance.
     */
    public ArrayList<FlightInfo> arrinfo;
    public ArrayList<FlightInfo> dptinfo;
    public boolean isFuzzyFlight;
    public String contactName;
    public String mob;
    public String mobile;

    public String extparams;
    public String vendorName;
    public String vendorTel;

    // 机票单状态
    public String orderStatusStr;
    // 机票单状态编号
    public int orderStatus;
    /**
     * These status colours are int values, while preauthStatusColor below is a String.
     */
    public int orderStatusColor;
    public int orderStatusNoteColor;
    public String orderStatusNote;// 机票订单状态描述

    public String orderNo;


    //String : 预定包裹单id
    public String wrapperId;
    // 订单号
    public String orderId;

    // 创建订单时间
    public String orderTime;

    public String flightType;
    public String flightTypeDesc;

    public String title;

    public String refundBtnText;
    public String host;
    public String probability;
    // 预授权订单状态
    public String preauthStatusStr;

    public int otaType;

    public boolean isLocalOrder;

    /**
     * 属于预授权单
     */
    public boolean isPreauth;
    //预授权订单状态
    public String preauthStatus;
    //审核状态的字体颜色
    public String preauthStatusColor;

    public String moneyTypeView;


    /**
     * 显示在订单列表下面的按钮
     */
    public List<OrderListResult$OrderInfoAction> orderActions;
}
