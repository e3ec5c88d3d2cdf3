/*
 * Returns the current date-time after the inherited cleanCalendarTime has processed it in place.
 */
package com.lantalio.utils;

import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

public final class FlightDateTimeUtils extends DateTimeUtils
{
    public static Calendar getTodayCalendar() {
        final Calendar retVal = DateTimeUtils.getCurrentDateTime();
        cleanCalendarTime(retVal);
        return retVal;
    }
}
