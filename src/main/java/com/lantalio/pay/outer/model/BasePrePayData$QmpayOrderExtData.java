/*
 * Serializable qmp order extension data: the shared pass-through parameters and the merchant's
 * extra order string.
 */
package com.lantalio.pay.outer.model;

import java.io.Serializable;

public class BasePrePayData$QmpayOrderExtData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 公共透传参数
	 */
	public BasePrePayData$QmpPayThrough qmpPayThrough;
	public String qmpMallExtraData;//qmp商户下单扩展参数
}
