/*
 * Serializable holder of saved passengers and the contact name, phone, phone prefix and email used
 * to prefill an order form.
 */
package com.lantalio.data.bean.orderfill;

import com.lantalio.data.bean.booking.Passenger;

import java.io.Serializable;
import java.util.ArrayList;

public class InlandAutoFillOrderForm implements Serializable{

	private static final long serialVersionUID = 1L;
	public ArrayList<Passenger> passengers;
	public String contanctName;
	public String contanctPhone;
	public String contactEmail;

	public String contactPhonePrenum;
}
