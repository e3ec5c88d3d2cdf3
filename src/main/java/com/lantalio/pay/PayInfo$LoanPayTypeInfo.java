/*
 * Payment-type entry built by setPayTypeList for code 16.
 */
package com.lantalio.pay;

import java.util.List;

public class PayInfo$LoanPayTypeInfo extends PayInfo$PayTypeInfo{
	private static final long serialVersionUID = 1L;
	/**
	 * loanAmount is a double, unlike the string amounts elsewhere, so binary rounding applies to
	 * it.
	 */
	public double loanAmount;
	public List<PayInfo$LoanPayItemAgree> agreeList;
	public String payUrl;
	public int contractStatus;
	public List<PayInfo$LoanPayItemInstalmentSch> instalmentSch;
	public PayInfo$InstalmentSchItem cInstalmentSchItem;
	public String naquhuaTipInfo;
	
}
