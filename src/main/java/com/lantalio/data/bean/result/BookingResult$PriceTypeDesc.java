/*
 * Serializable holder of three People entries, adult, child and adultPrefer, each pairing an int
 * value with display text.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$PriceTypeDesc implements Serializable {
	private static final long serialVersionUID = 1L;
	public BookingResult$PriceTypeDesc$People adult;
	public BookingResult$PriceTypeDesc$People child;
	public BookingResult$PriceTypeDesc$People adultPrefer;
}
