/*
 * One sub-order within an order: ids, main and sub numbers, current, raw and new prices, currency,
 * time, logo, and flags for payment, application and preauthorization. genFlightPrePayOrderInfo
 * copies orderId, mainNo, price, currencyCode, orderTime, moneyTypeView and orderRawPrice from it.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

/**
 * List of Operating Orders
 *
 */
public class FlightOrderDetailResult$OrderNo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String applyNotice;

    public boolean canPay;

    public String currencyCode;

    public boolean isApply;

    public boolean isPreauth;

    public String logo;

    public String mainNo;

    public String moneyTypeView;

    public String newPrice;

    public String newRawPrice;

    public String orderId;

    public String orderRawPrice;

    public String orderTime;

    public String price;

    public String qorderId;

    public String subNo;
}
