/*
 * Adult, child and total cabin counts, each settable from a string; input that fails to parse
 * falls back to BookingResult.DEFAULT_PASSENGERS_MAX_COUNT.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class BookingResult$Cabin implements Serializable {

	private static final long serialVersionUID = 1L;
	public int adultCabinNum;
	public int childCabinNum;
	public int totalCabinNum;

	public void setAdultCabinNum(String adultNum) {

		try {
			adultCabinNum = Integer.parseInt(adultNum);
		} catch (Exception e) {
			// Integer.parseInt throws on null or text such as "abc", so both land here and the
			// count becomes 9.
			adultCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT;
		}
	}

	public void setChildCabinNum(String childNum) {
		try {
			childCabinNum = Integer.parseInt(childNum);
		} catch (Exception e) {
			childCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT;
		}
	}

	public void setTotalCabinNum(String totalNum) {
		try {
			totalCabinNum = Integer.parseInt(totalNum);
		} catch (Exception e) {
			// The total fallback is one higher, 10, than the adult and child fallback.
			totalCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT + 1;
		}
	}
}
