/*
 * Wraps the booking response: the data payload, a cat string that starts empty, and a Calendar
 * taken when the object is built. getDepDateStr derives a departure date from the flight info and
 * falls back to today's date.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.FlightDateTimeUtils;

import java.util.Calendar;

/**
 * 机票 预定返回结果
 */
public class InlandBookingResult extends BaseResult {

	public InlandBookingResult$InlandBookingData data;

    public String cat = "";
    private static final long serialVersionUID = 1L;
    public Calendar  curCalender;
    {
        // Runs on each construction, so curCalender holds the creation time, not the time of use.
        curCalender = Calendar.getInstance();
    }

    public String getDepDateStr() {
        if (data != null) {
            // Prefers the last return segment's depDate. With no usable return segment, it takes
            // the last outbound one; for example, two outbound segments and no return give the
            // second segment's date.
            if (data.flightInfo != null && !ArrayUtils.isEmpty(data.flightInfo.backInfos)
                    && data.flightInfo.backInfos.get(data.flightInfo.backInfos.size() - 1) != null) {
                return data.flightInfo.backInfos.get(data.flightInfo.backInfos.size() - 1).depDate;
            } else if (data.flightInfo != null && !ArrayUtils.isEmpty(data.flightInfo.goInfos)
                    && data.flightInfo.goInfos.get(data.flightInfo.goInfos.size() - 1) != null) {
                return data.flightInfo.goInfos.get(data.flightInfo.goInfos.size() - 1).depDate;
            }
        }
        // Reached when data, flightInfo or both lists yield nothing; today's date is formatted as
        // yyyy-MM-dd.
        return DateTimeUtils.printCalendarByPattern(FlightDateTimeUtils.getTodayCalendar(), "yyyy-MM-dd");
    }

}
