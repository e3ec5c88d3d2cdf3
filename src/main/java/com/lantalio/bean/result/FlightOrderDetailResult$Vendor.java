/*
 * Vendor of an order; its domains, wrapper ids and otaType flow into pay data, and its name, type,
 * phone and ticketing notice into PayOrderInfo.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$Vendor implements Serializable {
    private static final long serialVersionUID = 1L;
    public String domain;
    //支付传递
    public String domainForBiz;
    public String wrapperId;
    public String wrapperIdForBiz;
    public int otaType;
    public String vendorName;
    public String vendorLogo;
    public int vendorType;
    public String vendorTel;
    public String ticketTimeNotice;

}
