/*
 * Insurance availability flag with the offered insurances; the booking data reads only the first
 * entry's list.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class BookingResult$InsuranceInfo implements Serializable
{
    public boolean canInsurance;

    public List<BookingResult$Insurances> insurance;
}
