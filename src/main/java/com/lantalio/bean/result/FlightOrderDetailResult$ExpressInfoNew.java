/*
 * Delivery details in the newer layout: carrier, tracking number, send time, recipient name, phone
 * and address, invoice title, postcode, and the Order rows shown with it.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$ExpressInfoNew implements Serializable {
    private static final long serialVersionUID = 1L;

    public String expressCompany;
    public String expressOrdernumber;
    public String expressSendtime;
    public String address;
    public String sjrName;
    public FlightOrderDetailResult$SjrPhoneObj sjrPhoneObj;
    public String invoiceTitle;
    public String postCode;
    public List<FlightOrderDetailResult$Order> order;
}
