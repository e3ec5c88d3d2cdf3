/*
 * A phone number with a title for display.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$Phone implements Serializable {
    public String title;
    public String phoneNo;
}
