/*
 * Order-level payment info that extends BasePayData: currency, prices, time, notices and type
 * fields, plus lists of order numbers, price lines and vendors. genFlightPrePayOrderInfo pairs
 * orderNo and vendor entries by index, so the vendor at position i must belong to the order at
 * position i.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.pay.outer.model.BasePayData;

import java.io.Serializable;
import java.util.List;

/**
 * Information for each Operating Qunar Flight Orders
 *
 */
public class FlightOrderDetailResult$OrderInfoNew extends BasePayData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String currencyCode;

    public String extparams;

    public int flightType;

    public String mainWrapperId;

    public List<FlightOrderDetailResult$OrderNo> orderNo;

    public String orderRawPrice;

    public String orderTime;

    public String payNotice;

    public String secondPayPrice;

    public String syscode;

    public String totalPrice;

    public List<FlightOrderDetailResult$TotalPriceDetail> totalPriceDetail;

    public String ttsSource;

    public List<FlightOrderDetailResult$VendorNew> vendor;
}
