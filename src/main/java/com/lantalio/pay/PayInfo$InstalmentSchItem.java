/*
 * One instalment option: an int termNo, display texts, an isDefault flag and a list of
 * TermDetailItem text pairs; LoanPayItemInstalmentSch.terms lists these and
 * LoanPayTypeInfo.cInstalmentSchItem can hold one.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.List;

public class PayInfo$InstalmentSchItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public int termNo;
	public String termText;
	public String termDetailText;
	public String selectText;
	public boolean isDefault;
	public List<PayInfo$TermDetailItem> termDetailList;
}
