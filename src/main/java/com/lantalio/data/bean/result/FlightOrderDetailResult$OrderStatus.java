/*
 * One status row of an order, giving a numeric status with its description and tip, and a logo,
 * with int colors for the logo and the status text.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

/**
 * Order Status
 *
 */
public class FlightOrderDetailResult$OrderStatus implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String logo;

    public int logoColor;

    public int status;

    public int statusColor;

    public String statusDesc;

    public String tip;
}
