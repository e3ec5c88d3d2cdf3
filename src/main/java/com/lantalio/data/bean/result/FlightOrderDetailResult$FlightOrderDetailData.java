/*
 * Wraps one order-detail response body: an exchange rate, the order detail itself and
 * payment-submission data, with getData and setData giving access to the detail.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.ExchangeRate;

import java.io.Serializable;

/**
 * Order Detail Data
 *
 */
public class FlightOrderDetailResult$FlightOrderDetailData implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ExchangeRate exchangeRate;

    public FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailData;

    public FlightOrderDetailResult$Extra4Submit submitData;

    public FlightOrderDetailResult$FlightOrderDetailDataNew getData()
    {
        return orderDetailData;
    }

    /**
     * A null argument stores a new empty detail object instead, so after setData the field is
     * non-null unless it is later written directly.
     */
    public void setData(FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailData)
    {
        if (orderDetailData == null)
        {
            this.orderDetailData = new FlightOrderDetailResult$FlightOrderDetailDataNew();
        }
        else
        {
            this.orderDetailData = orderDetailData;
        }
    }
}
