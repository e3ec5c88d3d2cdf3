/*
 * Builds a DatePicker that shows spinners only, can hide the day column, and opens on a chosen
 * date within optional minimum and maximum limits. Limits go to the platform on newer systems and
 * to DateChangedListener on older ones. The startDate and selectedDate calendars passed in are
 * changed in place, so callers should not count on them keeping their values.
 */
package qunar.sdk.pay.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickerFactory {
    public static DatePicker createDatePicker(Context context, Calendar startDate, Calendar maxDate, Calendar selectedDate, boolean showDay) {
        DatePicker picker = new DatePicker(context, null, 1);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            picker.setCalendarViewShown(false);
        }
        if (!showDay) {
            // The day column is hidden through private fields found by reflection; hasHide records
            // whether the direct lookup found one.
            boolean hasHide = false;
            try {
                Field[] declaredFields = picker.getClass().getDeclaredFields();
                for (Field field : declaredFields) {
                    if ("mDaySpinner".equals(field.getName()) || "mDayPicker".equals(field.getName())) {
                        field.setAccessible(true);
                        Object o = field.get(picker);
                        ((View) o).setVisibility(View.GONE);
                        hasHide = true;
                    }
                }
            } catch (Exception e) {
            }
            // Newer pickers keep their widgets inside a delegate, so this second pass looks for
            // mDaySpinner in mDelegate; any reflection failure is swallowed and the day column
            // simply stays visible.
            if (!hasHide) {
                try {
                    Field[] declaredFields = picker.getClass().getDeclaredFields();
                    for (Field field : declaredFields) {
                        if ("mDelegate".equals(field.getName())) {
                            field.setAccessible(true);
                            Object o = field.get(picker);
                            try {
                                Field[] declaredFields2 = o.getClass().getDeclaredFields();
                                for (Field field2 : declaredFields2) {
                                    if ("mDaySpinner".equals(field2.getName())) {
                                        field2.setAccessible(true);
                                        Object o2 = field2.get(o);
                                        ((View) o2).setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (selectedDate == null) {
            selectedDate = CalendarUtils.now();
        }
        // The half-second shift lands on the caller's own Calendar object, or on the current time
        // from CalendarUtils.now() when none was given.
        selectedDate.add(Calendar.MILLISECOND, 500);
        // Clearing hours, minutes and seconds moves the lower limit to the start of that day, e.g.
        // 14:35:20.123 becomes 00:00:00.123, since milliseconds are left as they are.
        if (startDate != null) {
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
        }
        // On older systems the listener receives the same bounds and corrects an out-of-range pick
        // only after it happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (startDate != null) picker.setMinDate(startDate.getTimeInMillis());
            if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
            picker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), null);
        } else {
            picker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), new DateChangedListener(startDate, maxDate));
        }

        return picker;
    }
}
