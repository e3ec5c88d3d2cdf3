/*
 * Describes a check-in entry with logo, description, status flag, scheme string and a numeric
 * description color.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$CheckinNew implements Serializable {
    private static final long serialVersionUID = 1L;
    public String logo;
    public String desc;
    public boolean status;
    public String checkInScheme;
    public int descColor;
}
