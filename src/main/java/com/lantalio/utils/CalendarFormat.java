/*
 * Turns date strings and Calendars into display text, choosing the pattern by locale. String
 * inputs are parsed with DateTimeUtils.getCalendar and then printed with a pattern. Chinese gets a
 * numeric date plus DateTimeUtils' weekday name, and every other locale gets an English-style
 * pattern such as "E, MMM dd yyyy". The String entry points return "" for empty input; if parsing
 * or printing throws, they log it and return the input unchanged. The locale comes from
 * LocaleManager unless formatDateWithLocale is given one.
 */
package com.lantalio.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.LogUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按语言环境的日期格式化方式
 *
 */
public final class CalendarFormat {

    /**
     * Keyed by 1-based month (Calendar.JANUARY + 1 = 1), to match the +1 in getMonthShortName.
     */
    private static final SparseArray<String> MONTH_SHORT_NAMES = new SparseArray<String>(12);
    /**
     * Keyed by Calendar's 0-based month constants, unlike MONTH_SHORT_NAMES, so January sits at 0
     * here.
     */
    private static final SparseArray<String> MONTH_FULL_NAMES = new SparseArray<String>(12);
    /**
     * Holds Sunday at both 0 and 7, so either numbering convention for Sunday finds a name.
     */
    private static final SparseArray<String> WEEK_SHORT_NAMES = new SparseArray<String>(8);

    static {
        MONTH_SHORT_NAMES.put(Calendar.JANUARY + 1, "Jan");
        MONTH_SHORT_NAMES.put(Calendar.FEBRUARY + 1, "Feb");
        MONTH_SHORT_NAMES.put(Calendar.MARCH + 1, "Mar");
        MONTH_SHORT_NAMES.put(Calendar.APRIL + 1, "Apr");
        MONTH_SHORT_NAMES.put(Calendar.MAY + 1, "May");
        MONTH_SHORT_NAMES.put(Calendar.JUNE + 1, "Jun");
        MONTH_SHORT_NAMES.put(Calendar.JULY + 1, "Jul");
        MONTH_SHORT_NAMES.put(Calendar.AUGUST + 1, "Aug");
        MONTH_SHORT_NAMES.put(Calendar.SEPTEMBER + 1, "Sep");
        MONTH_SHORT_NAMES.put(Calendar.OCTOBER + 1, "Oct");
        MONTH_SHORT_NAMES.put(Calendar.NOVEMBER + 1, "Nov");
        MONTH_SHORT_NAMES.put(Calendar.DECEMBER + 1, "Dec");

        MONTH_FULL_NAMES.put(Calendar.JANUARY, "January");
        MONTH_FULL_NAMES.put(Calendar.FEBRUARY, "February");
        MONTH_FULL_NAMES.put(Calendar.MARCH, "March");
        MONTH_FULL_NAMES.put(Calendar.APRIL, "April");
        MONTH_FULL_NAMES.put(Calendar.MAY, "May");
        MONTH_FULL_NAMES.put(Calendar.JUNE, "June");
        MONTH_FULL_NAMES.put(Calendar.JULY, "July");
        MONTH_FULL_NAMES.put(Calendar.AUGUST, "August");
        MONTH_FULL_NAMES.put(Calendar.SEPTEMBER, "September");
        MONTH_FULL_NAMES.put(Calendar.OCTOBER, "October");
        MONTH_FULL_NAMES.put(Calendar.NOVEMBER, "November");
        MONTH_FULL_NAMES.put(Calendar.DECEMBER, "December");

        WEEK_SHORT_NAMES.put(0, "Sun");
        WEEK_SHORT_NAMES.put(1, "Mon");
        WEEK_SHORT_NAMES.put(2, "Tue");
        WEEK_SHORT_NAMES.put(3, "Wed");
        WEEK_SHORT_NAMES.put(4, "Thu");
        WEEK_SHORT_NAMES.put(5, "Fri");
        WEEK_SHORT_NAMES.put(6, "Sat");
        WEEK_SHORT_NAMES.put(7, "Sun");
    }


    /**
     * 获取月份的短名称，如 Sep
     */
    public static String getMonthShortName(Calendar calendar) {
        // Calendar.MONTH is 0-based: September gives 8, plus 1 is 9, which maps to "Sep".
        return MONTH_SHORT_NAMES.get(calendar.get(Calendar.MONTH) + 1);
    }


    public static String formatDateString(String dateString) {
        // Unlike formatDateOrEmpty, there is no empty check and no try/catch, so any exception
        // from parsing or formatting reaches the caller.
        return formatDateLocalized(DateTimeUtils.getCalendar(dateString));
    }

    public static String formatHour(int hour) {
        // Pads single digits: 7 gives "07:00" and 14 gives "14:00".
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    public static String formatDateOrEmpty(String dateStr) {
        // Starts as the input, so a failure inside the try returns the raw string rather than
        // null.
        String datestr = dateStr;
        try {
            if (TextUtils.isEmpty(dateStr)) {
                datestr = "";
            } else {
                Calendar cal = DateTimeUtils.getCalendar(dateStr);
                datestr = formatDateLocalized(cal);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return datestr;
    }

    /**
     * 格式化日期，中文： 06-28, 周五
     * @param calendar
     * @return CHINESE -> 06-28, 周五
     *         ENGLISH -> E, MMM dd
     */
    public static String formatDateLocalized(Calendar calendar) {
        // Only exact equality with Locale.CHINESE (language "zh" with no country) picks the
        // Chinese format; a locale such as zh_CN is not equal to it and gets the English pattern.
        Locale current = LocaleManager.getCurrentLocale();
        String datestr = "";
        if (current.equals(Locale.CHINESE)) {
            // For example, June 28 becomes "06-28, " followed by the weekday name from
            // getWeekDayFromCalendar.
            datestr = DateTimeUtils.printCalendarByPattern(calendar, "MM-dd") + ", "
                    + DateTimeUtils.getWeekDayFromCalendar(calendar);
        } else {
            if (current.equals(Locale.ENGLISH)) {
            }
            datestr = DateTimeUtils.printCalendarByPattern(calendar, "E, MMM dd");
        }
        return datestr;
    }

    /**
     * 格式化日期，中文： 2012-02-01, 周三
     * 英文： Wed, Feb 01 2012
     *
     * @return 2012-12-12 , 周四
     */
    public static String formatDateWithWeekday(String dateStr) {
        // Same fallback as formatDateOrEmpty: the raw input comes back when parsing or formatting
        // throws.
        String datestr = dateStr;
        try {
            if (TextUtils.isEmpty(dateStr)) {
                datestr = "";
            } else {
                Calendar cal = DateTimeUtils.getCalendar(dateStr);
                Locale current = LocaleManager.getCurrentLocale();
                if (current.equals(Locale.CHINESE)) {
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "yyyy-MM-dd") + ", "
                            + DateTimeUtils.getWeekDayFromCalendar(cal);
                } else if (current.equals(Locale.ENGLISH)) {
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "E, MMM dd yyyy");
                } else {
                    // Locales other than Chinese and English are logged and still formatted with
                    // the English pattern.
                    LogUtils.info("locale error");
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "E, MMM dd yyyy");
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return datestr;
    }

    /**
     * 格式化制定locale的日期，中文： 2012-02-01, 周三
     * 英文： Wed, Feb 01 2012
     *
     * @return 2012-12-12 , 周四
     */
    public static String formatDateWithLocale(String dateStr , Locale current) {
        String datestr = dateStr;
        try {
            if (TextUtils.isEmpty(dateStr)) {
                datestr = "";
            } else {
                Calendar cal = DateTimeUtils.getCalendar(dateStr);
                // A null locale falls back to the app's current locale, which makes this call
                // behave like formatDateWithWeekday.
                if(current == null )
                    current = LocaleManager.getCurrentLocale();
                if (current.equals(Locale.CHINESE)) {
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "yyyy-MM-dd") + ", "
                            + DateTimeUtils.getWeekDayFromCalendar(cal);
                } else if (current.equals(Locale.ENGLISH)) {
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "E, MMM dd yyyy");
                } else {
                    LogUtils.info("locale error");
                    datestr = DateTimeUtils.printCalendarByPattern(cal, "E, MMM dd yyyy");
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return datestr;
    }
}
