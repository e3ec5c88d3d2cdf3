/*
 * Serializable vendor of an order with display fields (name, label, logo, phones).
 * genFlightPrePayOrderInfo copies its domain, wrapper ids and OTA type into the prepay entries.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$VendorNew implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String domain;

    public String domainForBiz;

    public String label;

    public String logo;

    public String name;

    public int otaType;

    public String phone;

    public String vendorTel;

    public String wrapperId;

    public String wrapperIdForBiz;
}
