/*
 * Post-payment request that names an order by number, OTA type, contact mobile and
 * preauthorization flag.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

public class FlightPostPayParam extends BaseParam {

    public String orderNo;

    public int otaType;
    
    public String mobile;
    
    public boolean isPreauth;
}
