/*
 * Serializable structured address made of street, province, city and area strings, all null until
 * set.
 */
package com.lantalio.bean.orderfill;

import java.io.Serializable;

public class InterAutoFillOrderForm$Address implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String streetAddr;
	
	public String province;
	
	public String city;
	
	public String area;	
}
