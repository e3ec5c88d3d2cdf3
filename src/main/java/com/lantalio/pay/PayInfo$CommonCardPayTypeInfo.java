/*
 * Payment-type entry built by setPayTypeList for codes 3 and 7, where fastjson binds the nested
 * bankCards array into BankCard objects alongside flat c-prefixed strings describing one card and
 * its holder.
 */
package com.lantalio.pay;

import java.util.ArrayList;

public class PayInfo$CommonCardPayTypeInfo extends PayInfo$PayTypeInfo
{
    private static final long serialVersionUID = 1L;

    /**
     * BankCard implements Serializable, so this list survives Java serialization of the enclosing
     * PayInfo.
     */
    public ArrayList<PayInfo$BankCard> bankCards;
    public String cCommonPayBankId;
    public String cCommonPayPbinkId;
    public String cCommonPayCredit;
    public String cCardLogo;
    public String cPhone;
    public String cCertType;
    public String cCardHolderName;
    public String cCardHolderId;
    public String cCommonPayBankCard;
    public String cCardIndex;
    public String cUniqueViewId;
    public String cCvv2;
    public String cValidateDate;
    public String cVcodeBusiType;
    public String cVerifyCode;
    /**
     * cIsLargeAmount is a string rather than a boolean, so any check must compare its text.
     */
    public String cIsLargeAmount;
    public String cPwdActiveType;

}
