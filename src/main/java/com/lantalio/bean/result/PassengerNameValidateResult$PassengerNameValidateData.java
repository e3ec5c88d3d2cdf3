/*
 * Pinyin check text returned by passenger name validation.
 */
package com.lantalio.bean.result;

public class PassengerNameValidateResult$PassengerNameValidateData {
	public String pinyinCheckInfo;
}
