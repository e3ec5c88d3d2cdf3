/*
 * Minimal passenger identity used for name validation: name, card type and number, and nationality
 * and card issue place codes.
 */
package com.lantalio.data.bean.request;

public class PassengerNameValidateParam$ValidPassenger {
    public String name;

    public String cardType;

    public String cardNo;

    public String nationality2Code;

    public String cardIssuePlace2Code;
}
