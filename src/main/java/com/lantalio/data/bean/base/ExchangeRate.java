/*
 * Serializable exchange-rate holder whose defaults are rate 1.0, code CNY and a default USD rate
 * of 6.5.
 */
package com.lantalio.data.bean.base;

import java.io.Serializable;

public class ExchangeRate implements Serializable {

	private static final long serialVersionUID = 1L;

	public double rate;
	public String moneyCode;
	public double defUSDRate;

	public ExchangeRate() {
		rate = 1.0;
		moneyCode = "CNY";
		// Parsing the literal "6.5" yields the double 6.5.
		defUSDRate = Double.parseDouble("6.5");
	}
}
