/*
 * One passenger in an inland booking request: identity fields, child flags, an int age type, and
 * go and back prices kept as strings.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class FlightInlandBookingParam$Passenger implements Serializable {

    public String name;
    public boolean isChild;
    public boolean specialChild;
    public int ageType;
    public String cardType;
    public String birthday;
    public String cardNo;
    public String gender;
    public String goPrice;
    public String backPrice;
}
