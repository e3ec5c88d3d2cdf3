/*
 * Holds adult, child and total seat counts. Its setters take strings and parse them, so a value
 * that is not a number gets a fallback derived from BookingResult's passenger cap instead of an
 * error.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$Cabin implements Serializable
{
    public int adultCabinNum;

    public int childCabinNum;

    public int totalCabinNum;

    /**
     * A valid "3" stores 3. Any parse failure, including null or "", stores the cap of 9.
     */
    public void setAdultCabinNum(String adultCabinNum) {
        try {
            this.adultCabinNum = Integer.parseInt(adultCabinNum);
        } catch (Exception e) {
            this.adultCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT;
        }
    }

    public void setChildCabinNum(String childCabinNum) {
        try {
            this.childCabinNum = Integer.parseInt(childCabinNum);
        } catch (Exception e) {
            this.childCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT;
        }
    }

    public void setTotalCabinNum(String totalCabinNum) {
        try {
            this.totalCabinNum = Integer.parseInt(totalCabinNum);
        } catch (Exception e) {
            // Unlike the adult and child counts, the total falls back to one more than the cap,
            // which is 10.
            this.totalCabinNum = BookingResult.DEFAULT_PASSENGERS_MAX_COUNT + 1;
        }
    }
}
