/*
 * Serializable prefill data for an order form: contact details, invoice text, last-update date,
 * passengers and a nested Express record with the recipient's name, phone, ZIP code and address.
 */
package com.lantalio.data.bean.orderfill;

import com.lantalio.data.bean.booking.Passenger;

import java.io.Serializable;
import java.util.ArrayList;

public class InterAutoFillOrderForm implements Serializable{
	private static final long serialVersionUID = 1L;
	public String contact;
	public String contactPrenum;
	public String contactMob;

	public String contactEmail;
	public String invoice; //发票
	public String lastUpdateTime; //上次更新订单联系人的日期

	public static class Address implements Serializable {
		private static final long serialVersionUID = 1L;
		public String province;
		public String city;
		public String area;
		public String streetAddr;
	}

	/**
	 * The address is held both as a structured Address and as one string. Nothing here keeps the
	 * two consistent, so a writer must set whichever one readers expect.
	 */
	public static class Express implements Serializable {
		private static final long serialVersionUID = 1L;
		public String sjrPrenum;
		public String sjr;
		public String sjrPhone;
		public Address addressObj;
		public String allAddress;
		public String zipcode;
	}

	public Express express;

	public ArrayList<Passenger> passengers;
}
