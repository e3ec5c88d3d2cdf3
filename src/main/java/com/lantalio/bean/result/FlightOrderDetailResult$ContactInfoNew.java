/*
 * Holds a contact's name, phone and mail objects and the OrderAction buttons shown with them; the
 * phone object also carries a dialing prefix.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$ContactInfoNew implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public FlightOrderDetailResult$PhoneObj phoneObj;
    public FlightOrderDetailResult$MailObj mailObj;
    public List<OrderAction> actionBtn;

}
