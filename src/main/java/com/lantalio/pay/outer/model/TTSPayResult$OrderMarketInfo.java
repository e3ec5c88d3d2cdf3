/*
 * Serializable order promotion details: a title, a status message and the original price as text.
 */
package com.lantalio.pay.outer.model;

import java.io.Serializable;

public class TTSPayResult$OrderMarketInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	public String title;

	public String statusmsg;

	public String oriPrice;
}
