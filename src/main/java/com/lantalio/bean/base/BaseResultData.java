/*
 * Serializable base for result beans, holding an exchangeRate that is null unless set.
 */
package com.lantalio.bean.base;

import java.io.Serializable;

/**
 * 基本的结果集
 */
public class BaseResultData implements Serializable {
	
	private static final long serialVersionUID = 1L;

    public ExchangeRate exchangeRate;
}
