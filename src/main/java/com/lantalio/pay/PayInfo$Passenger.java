/*
 * One passenger: name, ID type and ID number as strings, plus an isChild flag that defaults to
 * false.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$Passenger implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String customerName;
    public String iDType;
    public String iDCard;
    public boolean isChild;
}
