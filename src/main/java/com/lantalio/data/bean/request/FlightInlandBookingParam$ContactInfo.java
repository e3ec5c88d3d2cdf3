/*
 * Serializable holder for a booking contact's name, email, phone and phone prefix; every field
 * starts null.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

public class FlightInlandBookingParam$ContactInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public String email;

    public String phone;

    public String phonePrenum;

}
