/*
 * Serializable passenger entry for an inland booking, holding card, gender, birthday, age type,
 * two child flags and separate go and back price strings.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

public class FlightInlandBookingParam$Passenger implements Serializable {

    public String cardType;

    public String backPrice;

    public String cardNo;

    public String gender;

    public boolean specialChild;

    public String birthday;

    public String goPrice;

    public String name;

    public int ageType;

    public boolean isChild;

}
