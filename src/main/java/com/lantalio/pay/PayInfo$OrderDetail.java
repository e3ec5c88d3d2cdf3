/*
 * Holds the list of Passenger records for an order, reached through PayThrough.orderDetail.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$OrderDetail implements Serializable
{

    private static final long serialVersionUID = 1L;

    public ArrayList<PayInfo$Passenger> passengers;
}
