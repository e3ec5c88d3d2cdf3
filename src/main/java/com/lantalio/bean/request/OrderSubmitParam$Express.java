/*
 * Mailing details for an order: recipient name, phone and prefix, an address with country,
 * province and city names and codes, a zip code, an invoice title and the delivery methods on
 * offer.
 */
package com.lantalio.bean.request;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitParam$Express implements Serializable {
    public String provinceName;

    public String sjrPrenum;

    public String zipCode;

    public String countryCode;
    
    public String provinceCode;

    public String cityCode;

    public String invoiceTitle;

    public String address;

    public String cityName;

    public String sjr;

    public String sjrPhone;

    public String countryName;
    
    public List<OrderSubmitParam$ExpressMethod> methods;

}
