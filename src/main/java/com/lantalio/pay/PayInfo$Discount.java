/*
 * Serializable amount and yhType pair with an optional ReduceTip title, listed by
 * MemberInfo.discount.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$Discount implements Serializable
{

	private static final long serialVersionUID = 1L;
	public String amount;
	public String yhType;
	public PayInfo$ReduceTip reduceTip;

}
