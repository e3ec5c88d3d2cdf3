/*
 * Wraps the orders of one orderType. getFlightOrder returns the first order, or null when
 * ArrayUtils reports the list empty or its first entry is null.
 */
package com.lantalio.data.bean.result;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListResult$FlightOrderItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int orderType;

    public ArrayList<OrderListResult$FlightOrder> orders;

    public OrderListResult$FlightOrder getFlightOrder() {
        return !ArrayUtils.isEmpty(orders) && orders.get(0) != null ? orders.get(0) : null;
    }
}
