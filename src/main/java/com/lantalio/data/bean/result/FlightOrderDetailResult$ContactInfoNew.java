/*
 * Serializable holder for an order's contact person: a name, mail and phone objects that pair
 * display text with a value, and a list of action buttons.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

/**
 * Contact information
 * 
 */
public class FlightOrderDetailResult$ContactInfoNew implements Serializable
{
    private static final long serialVersionUID = 1L;

    public List<OrderAction> actionBtn;

    public FlightOrderDetailResult$MailObj mailObj;

    public String name;

    public FlightOrderDetailResult$PhoneObj phoneObj;
}
