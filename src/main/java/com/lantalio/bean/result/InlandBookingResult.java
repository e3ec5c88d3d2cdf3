/*
 * Wraps domestic booking page data in BaseResult and works out the default date string used for
 * passengers. curCalender is captured when the object is created, and cat starts as an empty
 * string.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.lantalio.bean.base.BaseResult;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CalendarHelper;

import java.util.Calendar;

/** 国内航班 ： 填写订单页 || 预定页 */
public class InlandBookingResult extends BaseResult {

    public static final String TAG = "InlandBookingResult";
    private static final long serialVersionUID = 1L;
    public InlandBookingResult$InlandBookingData data;

    public String cat = "";

    public Calendar curCalender = Calendar.getInstance();


    /**
     * 获取默认游览人预制时间
     * @return
     */
    public String getDepDateStr() {
        // Picks the date in priority order: a non-empty local reserveDate, then the departure date
        // of the last return segment, then that of the last outbound segment, and finally today in
        // yyyy-MM-dd. For a round trip with two outbound segments, one return segment and no
        // reserveDate, it returns the return segment's depDate. If data is null it goes straight
        // to today.
        if (data != null) {
            if (data.localData != null && !TextUtils.isEmpty(data.localData.reserveDate)) {
                return data.localData.reserveDate;
            }else if (data.flightInfo != null && !ArrayUtils.isEmpty(data.flightInfo.backInfos)
                    && data.flightInfo.backInfos.get(data.flightInfo.backInfos.size() - 1) != null) {//返回最后一段的时间
                return data.flightInfo.backInfos.get(data.flightInfo.backInfos.size() - 1).depDate;
            }else if (data.flightInfo != null && !ArrayUtils.isEmpty(data.flightInfo.goInfos)
                    && data.flightInfo.goInfos.get(data.flightInfo.goInfos.size() - 1) != null) {
                return data.flightInfo.goInfos.get(data.flightInfo.goInfos.size() - 1).depDate;
            }
        }
        return DateTimeUtils.printCalendarByPattern(CalendarHelper.getCurrentCalendar(), "yyyy-MM-dd");
    }

}
