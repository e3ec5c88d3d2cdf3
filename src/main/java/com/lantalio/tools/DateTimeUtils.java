package com.lantalio.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers on the app clock: once the login has given a server time, the device clock is
 * shifted by the offset it set.
 */
public class DateTimeUtils {

    /**
     * Cached results older than this are out of date.
     */
    public static final long REFRESH_INTERVAL = 10 * 60 * 1000L;

    private static final String WEEK_DAYS = "日一二三四五六";

    public static boolean hasServerTime;

    /**
     * Server millis minus device millis, set by the login.
     */
    public static long tslgapm;

    /**
     * The server time as the server wrote it.
     */
    public static String tss;

    public static Calendar getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        if (hasServerTime) {
            calendar.setTimeInMillis(System.currentTimeMillis() + tslgapm);
        }
        return calendar;
    }

    /**
     * Reads "yyyy-MM-dd", "yyyy-M-d" and "yyyy-MM-dd HH:mm[:ss]". Returns null for null or text
     * without a year, month and day.
     */
    public static Calendar getCalendar(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[^0-9]+");
        if (parts.length < 3) {
            return null;
        }
        int[] fields = new int[6];
        try {
            for (int i = 0; i < parts.length && i < fields.length; i++) {
                fields[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        Calendar calendar = getCurrentDateTime();
        calendar.clear();
        calendar.set(fields[0], fields[1] - 1, fields[2], fields[3], fields[4], fields[5]);
        return calendar;
    }

    public static String printCalendarByPattern(Calendar calendar, String pattern) {
        if (calendar == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Compares the dates alone: -1, 0 or 1.
     */
    public static int compareCalendarIgnoreTime(Calendar first, Calendar second) {
        Calendar a = (Calendar) first.clone();
        Calendar b = (Calendar) second.clone();
        cleanCalendarTime(a);
        cleanCalendarTime(b);
        int result = a.compareTo(b);
        return result < 0 ? -1 : (result > 0 ? 1 : 0);
    }

    /**
     * Whole days from start to end, counted on the dates alone.
     */
    public static int getIntervalDays(Calendar start, Calendar end) {
        Calendar a = (Calendar) start.clone();
        Calendar b = (Calendar) end.clone();
        cleanCalendarTime(a);
        cleanCalendarTime(b);
        // Rounded, so a daylight-saving hour between the two dates does not lose a day.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000d));
    }

    /**
     * 周日 … 周六
     */
    public static String getWeekDayFromCalendar(Calendar calendar) {
        return "周" + WEEK_DAYS.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * True when dataTime, device millis as the callers store it, lies more than REFRESH_INTERVAL
     * in the past.
     */
    public static boolean isRefersh(long dataTime) {
        return System.currentTimeMillis() - dataTime > REFRESH_INTERVAL;
    }

    public static void cleanCalendarTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
