/*
 * Name and URL of one agreement, listed by LoanPayTypeInfo.agreeList.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$LoanPayItemAgree implements Serializable{
	private static final long serialVersionUID = 1L;
	public String agreeName;
	public String agreeUrl;
}
