/*
 * Serializable delivery record with sjr, sjrPrenum, sjrPhone and a zipcode.
 */
package com.lantalio.bean.orderfill;

import java.io.Serializable;

public class InterAutoFillOrderForm$Express implements Serializable {


	private static final long serialVersionUID = 1L;
	
	public String sjr;
	
	public String sjrPrenum;
	
	public String sjrPhone;
	
	/**
	 * allAddress and addressObj are set separately, and nothing here keeps them consistent.
	 */
	public String allAddress;
	
	public InterAutoFillOrderForm$Address addressObj;
	
	public String zipcode;
}
