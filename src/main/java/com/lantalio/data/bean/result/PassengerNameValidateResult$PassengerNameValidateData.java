/*
 * Holds the single pinyinCheckInfo string returned by the name check.
 */
package com.lantalio.data.bean.result;

public class PassengerNameValidateResult$PassengerNameValidateData {
    public String pinyinCheckInfo;
}
