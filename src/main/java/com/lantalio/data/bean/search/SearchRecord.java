/*
 * Keeps one shared flight search form (departure and arrival city, airport, country and code, the
 * filter flags and two yyyy-MM-dd dates) and stores it in the file cache under "search_record".
 * getSearchRecord reads the cache into the static instance, and newInstance then falls back to
 * createDefault when nothing was read. newInstance also moves a departure date that is already
 * past to today. Callers change the public fields of that shared instance, and swapDepArrCity
 * writes the result back to the cache. convertDepTime and convertArrTime turn the stored dates
 * into display text.
 */
package com.lantalio.data.bean.search;

import android.text.TextUtils;

import com.lantalio.application.FlightApplication;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CalendarFormat;

import java.io.Serializable;
import java.util.Calendar;

public class SearchRecord extends ViewModelBase<Object> implements Serializable {
    /**
     * Shared instance that newInstance and getSearchRecord hand out, so every caller reads and
     * edits the same object.
     */
    private static SearchRecord searchRecord;
    private static final long serialVersionUID = 1L;
    // 出发地
    public String depCityName;
    public String depCityCode;
    public String depAirportName;
    public String depCountry;

    // 目的地
    public String arrCityName;
    public String arrCityCode;
    public String arrAirportName;
    public String arrCountry;

    // 是否是国际线
    public boolean isInter;
    // 是否只看直飞航班
    public boolean isNonStop;
    // 是否是混舱
    public boolean isMixWay;

    // yyyy-MM-dd格式
    public String depTime;
    public String arrTime;

    /**
     * Builds the default record only on first use, then checks the departure date on every call,
     * not just after a cache load.
     */
    public static SearchRecord newInstance() {
        if (searchRecord == null) {
            searchRecord = createDefault();
        }
        // Resets the dates only when the departure day is before today; the time of day is
        // ignored, so a departure today is kept.
        if (DateTimeUtils.compareCalendarIgnoreTime(DateTimeUtils.getCalendar(searchRecord.depTime),
                    DateTimeUtils.getCurrentDateTime()) < 0) {
            Calendar cal1 = DateTimeUtils.getCurrentDateTime();
            searchRecord.depTime = DateTimeUtils.printCalendarByPattern(cal1, "yyyy-MM-dd");
            cal1.add(Calendar.DATE, 2);
            Calendar cal2 = DateTimeUtils.getCurrentDateTime();
            cal2.add(Calendar.DATE, 365);
            // The return date is the earlier of today plus two days and today plus 365 days, so it
            // lands two days after the reset departure.
            searchRecord.arrTime = DateTimeUtils.printCalendarByPattern(cal1.compareTo(cal2) <= 0 ? cal1 : cal2,
                        "yyyy-MM-dd");
        }
        return searchRecord;
    }

    /**
     * The cache result replaces the shared instance even when it is null, and newInstance then
     * rebuilds the default record.
     */
    public static SearchRecord getSearchRecord() {
        searchRecord = loadSearchRecord();
        return newInstance();
    }

    /**
     * 保存记录
     */
    public void saveSearchRecord(SearchRecord sr) {
        // Writes the record passed in, not this one; swapDepArrCity passes itself.
        CacheUtils.saveObjectToFile(sr, "search_record");
    }

    /**
     * 加载缓存的值
     */
    public static SearchRecord loadSearchRecord() {
        // The value read from the cache is cast straight to SearchRecord.
        SearchRecord searchRecord = (SearchRecord) CacheUtils.readObjectFromFile("search_record");
        return searchRecord;
    }

    /**
     * 创建一个默认的记录
     */
    public static SearchRecord createDefault() {
        // Dates are set as in newInstance: departure today, return two days later.
        SearchRecord defaultRecord = new SearchRecord();
        Calendar c1 = DateTimeUtils.getCurrentDateTime();
        defaultRecord.depTime = DateTimeUtils.printCalendarByPattern(c1, "yyyy-MM-dd");
        c1.add(Calendar.DATE, 2);
        Calendar c2 = DateTimeUtils.getCurrentDateTime();
        c2.add(Calendar.DATE, 365);
        defaultRecord.arrTime = DateTimeUtils.printCalendarByPattern(c1.compareTo(c2) <= 0 ? c1 : c2, "yyyy-MM-dd");

        // Display names and countries come from string resources; the codes and airport names are
        // fixed literals.
        String depPek = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_depart_pek);
        String defPekCode = "BJS";

        String depCountry = FlightApplication.getContext().getResources()
                .getString(R.string.filter_airport_depart_country);

        String arrCountry = FlightApplication.getContext().getResources().getString(R.string.filter_airport_arr_country);

        String depBj = "Beijing All Airports";
        String arrHk = FlightApplication.getContext().getResources().getString(R.string.filter_airport_arrive_hk);
        String hkCode = "HKG";
        String arrHkg = "Hong Kong Airports";

        defaultRecord.depCityName = depPek;
        defaultRecord.depCityCode = defPekCode;
        defaultRecord.depCountry = depCountry;
        defaultRecord.arrCountry = arrCountry;
        defaultRecord.depAirportName = depBj;
        defaultRecord.arrCityName = arrHk;
        defaultRecord.arrCityCode = hkCode;
        defaultRecord.arrAirportName = arrHkg;
        // isInter and isMixWay keep the false default, while only non-stop flights are shown.
        defaultRecord.isNonStop = true;
        return defaultRecord;
    }


    public void setIsMixWay(boolean isMixWay) {
        this.isMixWay = isMixWay;
    }

    public boolean getIsNonStop() {
        return this.isNonStop;
    }

    public String getDepCityCode() {
        return this.depCityCode;
    }

    public String getDepCityName() {
        return this.depCityName;
    }

    public String getDepAirportName() {
        return this.depAirportName;
    }

    public String getArrCityCode() {
        return this.arrCityCode;
    }

    public String getArrCityName() {
        return this.arrCityName;
    }

    public String getArrAirportName() {
        return this.arrAirportName;
    }

    public String getDepTime() {
        return this.depTime;
    }

    /**
     * 将yyyy-MM-dd格式的出发日期转换为显示格式
     */
    public String convertDepTime() {
        // Returns null when formatting fails; the exception is only logged.
        String result = null;
        try {
            result = CalendarFormat.formatDateString(depTime);
        } catch (Exception e) {
            Logger.i("lxq", e);
        }
        return result;
    }

    public String convertArrTime() {
        String result = null;
        try {
            // A missing return date is derived from the departure date and also stored. For
            // example, a departure 364 days ahead plus two days gives 366 days, so the cap of
            // today plus 365 is used instead.
            if (arrTime == null) {
                Calendar c1 = DateTimeUtils.getCalendar(depTime);
                c1.add(Calendar.DATE, 2);
                Calendar c2 = DateTimeUtils.getCurrentDateTime();
                c2.add(Calendar.DATE, 365);
                arrTime = DateTimeUtils.printCalendarByPattern(c1.compareTo(c2) <= 0 ? c1 : c2, "yyyy-MM-dd");
                result = CalendarFormat.formatDateLocalized(c1.compareTo(c2) <= 0 ? c1 : c2);
            } else {
                result = CalendarFormat.formatDateString(arrTime);
            }
        } catch (Exception e) {
            Logger.i("lxq", e);
        }
        return result;
    }

    public String getArrTime() {
        return this.arrTime;
    }


    /**
     * Swaps the code, airport, country and name fields pairwise; the flags and both dates stay
     * unchanged.
     */
    public void swapDepArrCity() {
        String temp = depCityCode;
        depCityCode = arrCityCode;
        arrCityCode = temp;

        temp = depAirportName;
        depAirportName = arrAirportName;
        arrAirportName = temp;

        temp = depCountry;
        depCountry = arrCountry;
        arrCountry = temp;

        temp = depCityName;
        depCityName = arrCityName;
        arrCityName = temp;

        // Saves right away, so the swapped route outlives this screen.
        saveSearchRecord(this);
    }

    /**
     * Does nothing, so merging never changes this record.
     */
    @Override
    public void merge(Object another) {
    }

    /**
     * 判断出发地与到达地是否相同
     */
    public boolean isDepArrSame() {
        // Compares city names only; two nulls count as the same.
        return depCityName == null ? arrCityName == null : depCityName.equals(arrCityName);
    }

    /**
     * 是否是同一条记录
     */
    public boolean isSameHistory(SearchRecord item) {
        // Both city names must be non-empty and match those of item. The return dates must be
        // present in both records or in neither, but their values are not compared.
        return (!TextUtils.isEmpty(depCityName) && depCityName.equals(item.depCityName))
                && (!TextUtils.isEmpty(arrCityName) && arrCityName.equals(item.arrCityName))
                && !(arrTime == null ^ item.arrTime == null);
    }
}
