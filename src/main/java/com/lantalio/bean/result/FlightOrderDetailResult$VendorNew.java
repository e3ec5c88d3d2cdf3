/*
 * Vendor entry of OrderInfoNew: alias, logo, phone and vendorTel, domains, wrapper ids and
 * otaType; isJointType counts these entries.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$VendorNew implements Serializable {
    private static final long serialVersionUID = 1L;
    //别名
    public String name;
    //logo
    public String logo;
    public String phone;
    //站内domain
    public String domain;
    public String domainForBiz;
    public String wrapperId;
    public String wrapperIdForBiz;
    public int otaType;
    public String vendorTel;
}
