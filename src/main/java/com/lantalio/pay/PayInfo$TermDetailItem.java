/*
 * Left and right text pair listed by InstalmentSchItem.termDetailList.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$TermDetailItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public String textLeft;
	public String textRight;
}
