/*
 * Serializable label and value pair; OrderInfoNew keeps a list of these in totalPriceDetail.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

/**
 * Operation is a price calculation
 *
 */
public class FlightOrderDetailResult$TotalPriceDetail implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String label;

    public String value;
}
