/*
 * Serializable pair of an int value and its display string.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$PriceTypeDesc$People implements Serializable {
	private static final long serialVersionUID = 1L;
	public int value;
	public String display;
}
