/*
 * Serializable snapshot of an inland order form: the contact's phone prefix, name, phone and
 * email, plus an ArrayList of Passenger, all null until set.
 */
package com.lantalio.bean.orderfill;

import com.lantalio.bean.booking.Passenger;

import java.io.Serializable;
import java.util.ArrayList;

public class InlandAutoFillOrderForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public String contactPhonePrenum;

    public String contanctName;

    public String contanctPhone;

    public String contactEmail;

    /** 乘机人列表 */
    public ArrayList<Passenger> passengers;
}
