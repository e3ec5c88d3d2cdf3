/*
 * Serializable contact block of an inland booking request: name, phone, email and phone prefix
 * strings.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class FlightInlandBookingParam$ContactInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String phone;
    public String email;
    public String phonePrenum;
}
