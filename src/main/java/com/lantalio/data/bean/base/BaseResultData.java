package com.lantalio.data.bean.base;

import java.io.Serializable;

/**
 * Serializable result base holding only an ExchangeRate, which is null until assigned.
 */
public class BaseResultData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ExchangeRate exchangeRate;
}
