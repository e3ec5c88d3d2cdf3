/*
 * Builds Calendars through Calendar.getInstance, which uses the device's default time zone, and
 * formats and parses them with Locale.US patterns.
 */
package qunar.sdk.pay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Today at 00:00:00.000.
     */
    public static Calendar getToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static String format(Calendar calendar, String pattern) {
        // Locale.US keeps the output's digits and names the same whatever the device language; a
        // new formatter is created on each call because SimpleDateFormat keeps state between uses.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * Parses "yyyy-MM-dd"; text that does not parse gives null.
     */
    public static Calendar parseCalendar(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The formatter is lenient by default, so a month of 13 rolls over into the next year
            // rather than failing to parse.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
