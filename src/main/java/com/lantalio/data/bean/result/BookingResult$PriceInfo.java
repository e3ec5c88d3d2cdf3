/*
 * Serializable price entry whose adult, child, tax, prefer and converted amounts are strings
 * defaulting to empty, while title and priceAboutLabel default to null.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$PriceInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String adultPrice = "";
	public String preferPrice = "";
	public String adultTax = "";
	public String childPrice = "";
	public String childTax = "";
	public String convertAdultPrice = "";
	public String convertChildPrice = "";
	public String convertAdultTax = "";
	public String convertChildTax = "";
	public boolean isSupportPrefer;
	public String priceAboutLabel;
}
