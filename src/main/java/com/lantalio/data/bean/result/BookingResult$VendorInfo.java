/*
 * Serializable vendor record with provider name, telephone, logo, domain, wrapper id, content key,
 * cabin description and an int otaType.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$VendorInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String contentKey;
	public String wrapperId;
	public int otaType;
	public String providerTelephone;
	public String provider;
	public String domain;
	public String providerLogo;
	public String cabinDes;
}
