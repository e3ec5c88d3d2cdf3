/*
 * Single title string attached to a Discount as reduceTip.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$ReduceTip implements Serializable
{


	private static final long serialVersionUID = 1L;
	public String title;

}
