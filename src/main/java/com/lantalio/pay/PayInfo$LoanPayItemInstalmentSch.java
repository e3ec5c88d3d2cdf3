/*
 * A double amount with its list of InstalmentSchItem term options; LoanPayTypeInfo.instalmentSch
 * holds several of these.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.List;

public class PayInfo$LoanPayItemInstalmentSch implements Serializable{
	private static final long serialVersionUID = 1L;
	public double amount;
	public List<PayInfo$InstalmentSchItem> terms;
}
