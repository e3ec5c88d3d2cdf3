/*
 * Pairs an int type code with a list of discount strings; MemberInfo.payTypes holds these.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$DiscountPayType implements Serializable
{


	private static final long serialVersionUID = 1L;
	
	public int type;
	public ArrayList<String> discount;
}
