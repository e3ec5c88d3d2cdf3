/*
 * Name and identity document fields of one passenger sent for name validation.
 */
package com.lantalio.bean.request;

public class PassengerNameValidateParam$ValidPassenger {
    public String name;
    public String cardType;
    public String cardNo;
    public String nationality2Code;
    //发证国家
    public String cardIssuePlace2Code;
}
