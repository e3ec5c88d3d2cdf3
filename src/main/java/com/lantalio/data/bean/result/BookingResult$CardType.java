/*
 * Serializable pair of a card type code and its display name.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$CardType implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;
	public String name;
}
