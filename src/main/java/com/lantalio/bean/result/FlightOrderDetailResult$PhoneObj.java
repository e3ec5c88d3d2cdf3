/*
 * Phone number of a ContactInfoNew with value, display text and a dialing prefix.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$PhoneObj implements Serializable {
    private static final long serialVersionUID = 1L;
    public String value;
    public String display;
    //手机区号
    public String prenum;
}
