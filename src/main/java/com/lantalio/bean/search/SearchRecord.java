/*
 * Holds one flight search: departure and arrival cities, airports, dates as "yyyy-MM-dd" strings,
 * and route flags. One static instance is shared by callers. getSearchRecord replaces it with the
 * copy saved in CacheStore under "search_record". newInstance creates a Beijing-to-Hong Kong
 * default when no instance exists, then moves a departure date that has passed to today.
 * swapDepArrCity writes the record back to the same cache key after every swap.
 */
package com.lantalio.bean.search;

import android.text.TextUtils;

import com.lantalio.FlightApplication;
import com.lantalio.utils.CacheStore;
import com.lantalio.utils.DateFormatter;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.AppLogger;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 
 * 搜索记录
 * 
 */
public class SearchRecord extends ViewModelBase<Object> implements Serializable {
    /**
     * Every caller of newInstance and getSearchRecord receives this same object, so a change made
     * through one reference is seen through all of them.
     */
    private static SearchRecord searchRecord;

    /** 出发城市的名字-----北京 */
    public String depCityName;

    /** 出发城市的区域代码---BJS */
    public String depCityCode;

    /** 出发城市名字后面的括号部分---中国 */
    public String depCountry;

    /** 到达城市括号部分---中国 */
    public String arrCountry;

    /** 出发机场的名字 */
    public String depAirportName;

    /** 到达城市的名字 */
    public String arrCityName;

    /** 到达城市的区域代码---HKG */
    public String arrCityCode;

    /** 到达机场的名字 */
    public String arrAirportName;

    /** 出发时间 */
    public String depTime;

    /** 到达时间 */
    public String arrTime;

    /** 是否显示联程 */
    public boolean isMixWay;

    /** 是否直飞 */
    public boolean isNonStop;

    /** 是否国际 */
    public boolean isInter;

    /**
     * Only a departure date before today is reset. A date of today or later is kept, and in that
     * case arrTime is left alone too.
     */
    public static SearchRecord newInstance() {
        if (searchRecord == null) {
            searchRecord = createDefault();
        }

        // 出发时间早于今天时, 重新初始化时间
        if (DateTimeUtils.compareCalendarIgnoreTime(DateTimeUtils.getCalendar(searchRecord.depTime),
                                                    DateTimeUtils.getCurrentDateTime()) < 0) {
            Calendar currentDate = DateTimeUtils.getCurrentDateTime();
            searchRecord.depTime = DateTimeUtils.printCalendarByPattern(currentDate, "yyyy-MM-dd");
            // depTime is formatted before this add, so it keeps today's date while currentDate
            // moves on to the return date.
            currentDate.add(Calendar.DATE, 2);

            Calendar lastDate = DateTimeUtils.getCurrentDateTime();
            lastDate.add(Calendar.DATE, 365);

            // Two days ahead is always before the 365-day limit, so a past search is reset to
            // today and the day after tomorrow.
            searchRecord.arrTime = currentDate.compareTo(lastDate) <= 0 ?
                    DateTimeUtils.printCalendarByPattern(currentDate, "yyyy-MM-dd") :
                    DateTimeUtils.printCalendarByPattern(lastDate, "yyyy-MM-dd");

        }

        return searchRecord;
    }

    public static SearchRecord getSearchRecord() {
        // loadSearchRecord returns null when nothing is cached, and newInstance then builds a
        // fresh default.
        searchRecord = loadSearchRecord();
        return newInstance();
    }

    /**
     * 保存搜索记录
     */
    public void saveSearchRecord(SearchRecord searchRecord) {
        // Saves the argument rather than this; the key must match the one read by
        // loadSearchRecord.
        CacheStore.save(searchRecord, "search_record");
    }

    /**
     * 加载保存的SearchRecord
     */
    public static SearchRecord loadSearchRecord() {
        Object obj = CacheStore.load("search_record");
        if (obj == null) {
            return null;
        } else {
            // Any other type stored under this key would make the cast throw ClassCastException.
            return (SearchRecord) obj;
        }
    }

    public static SearchRecord createDefault() {
        // City names and countries come from string resources through FlightApplication's context,
        // so that context must be available. isMixWay and isInter stay false, and isNonStop is set
        // to true.
        SearchRecord record = new SearchRecord();
        Calendar currentDate = DateTimeUtils.getCurrentDateTime();
        record.depTime = DateTimeUtils.printCalendarByPattern(currentDate, "yyyy-MM-dd");
        currentDate.add(Calendar.DATE, 2);

        Calendar lastDate = DateTimeUtils.getCurrentDateTime();
        lastDate.add(Calendar.DATE, 365);

        record.arrTime = currentDate.compareTo(lastDate) <= 0 ? DateTimeUtils
                .printCalendarByPattern(currentDate, "yyyy-MM-dd") : DateTimeUtils
                .printCalendarByPattern(lastDate, "yyyy-MM-dd");
        record.depCityName = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_depart_pek);
        record.depCityCode = "BJS";
        record.depCountry = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_depart_country);
        record.arrCountry = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_arr_country);
        record.depAirportName = "Beijing All Airports";
        record.arrCityName = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_arrive_hk);
        record.arrCityCode = "HKG";
        record.arrAirportName = "Hong Kong Airports";
        record.isNonStop = true;
        return record;
    }

    public void setIsMixWay(boolean isMixWay) {
        this.isMixWay = isMixWay;
    }

    public boolean getIsNonStop() {
        return this.isNonStop;
    }

    public String getDepCityCode() {
        return depCityCode;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public String getDepAirportName() {
        return depAirportName;
    }

    public String getArrCityCode() {
        return arrCityCode;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    public String getArrAirportName() {
        return arrAirportName;
    }

    public String getDepTime() {
        return depTime;
    }

    public String convertDepTime() {
        String str = null;
        // Returns null and logs the exception when depTime cannot be formatted.
        try {
            str = DateFormatter.formatDate(depTime);
        } catch (Exception e) {
            AppLogger.error("lxq", e);
        }
        return str;
    }

    public String convertArrTime() {
        String str = null;
        try {
            // With no arrTime, one is derived from depTime plus two days, capped at 365 days from
            // now, and stored back into arrTime. For example, a departure 364 days ahead gives 366
            // days, so the 365-day cap is used instead.
            if (arrTime == null) {
                Calendar date = DateTimeUtils.getCalendar(depTime);
                date.add(Calendar.DATE, 2);

                Calendar lastDate = DateTimeUtils.getCurrentDateTime();
                lastDate.add(Calendar.DATE, 365);

                date = date.compareTo(lastDate) <= 0 ? date : lastDate;
                arrTime = DateTimeUtils.printCalendarByPattern(date, "yyyy-MM-dd");
                str = DateFormatter.formatCalendar(date);
            } else {
                str = DateFormatter.formatDate(arrTime);
            }
        } catch (Exception e) {
            AppLogger.error("lxq", e);
        }
        return str;
    }

    public String getArrTime() {
        return arrTime;
    }

    /**
     * 对调到达，出发城市
     */
    public void swapDepArrCity() {
        // Only city codes and names are swapped; countries and airport names keep their sides.
        String depCityCodeTemp = this.depCityCode;
        this.depCityCode = this.arrCityCode;
        this.arrCityCode = depCityCodeTemp;

        String depCityNameTemp = this.depCityName;
        this.depCityName = this.arrCityName;
        this.arrCityName = depCityNameTemp;

        // 每次交换后直接保存
        saveSearchRecord(this);
    }

    @Override
    public void merge(Object old) {

    }

    public boolean isDepArrSame() {
        // Compares names only, not codes, and two null names count as the same.
        return depCityName == null ? arrCityName == null : depCityName.equals(arrCityName);
    }

    /**
     * 判断两个SearchRecord实例相似程度
     */
    public boolean isSameHistory(SearchRecord sr) {
        // 本地没有出发到达城市视为不同
        if (TextUtils.isEmpty(depCityName) || !depCityName.equals(sr.depCityName)
            || TextUtils.isEmpty(arrCityName) || !arrCityName.equals(sr.arrCityName)
            || (arrTime == null) ^ (sr.arrTime == null)) {
            // Dates are not compared, so the same pair of city names on other days still matches.
            // A record whose arrTime is null never matches one that has an arrTime.
            return false;
        }

        return true;
    }

}
