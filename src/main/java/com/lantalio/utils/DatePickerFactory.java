/*
 * Builds a DatePicker from an app layout and recolours the selection dividers of its day, month
 * and year NumberPickers. It then applies an optional date range and a starting date. On API 11
 * and above the picker enforces the range itself through setMinDate and setMaxDate; below that a
 * DateChangeListener pulls out-of-range selections back. The starting date is currentCalendar, or
 * the current time when that is null.
 */
package com.lantalio.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.Logger;

import java.lang.reflect.Field;
import java.util.Calendar;

public final class DatePickerFactory
{
    public static DatePicker createDatePicker(final Context context, final Calendar minCalendar, final Calendar maxCalendar, final Calendar currentCalendar)
    {
        final DatePicker retVal = (DatePicker)LayoutInflater.from(context).inflate(R.layout.view_date_picker, null);
        final Resources systemResources = Resources.getSystem();
        // Looks up the framework's internal day, month and year view ids. A layout without them
        // yields null pickers, which lightSpirit skips.
        final int dayId = systemResources.getIdentifier("day", "id", "android");
        final int monthId = systemResources.getIdentifier("month", "id", "android");
        final int yearId = systemResources.getIdentifier("year", "id", "android");
        final NumberPicker dayPicker = (NumberPicker)retVal.findViewById(dayId);
        final NumberPicker monthPicker = (NumberPicker)retVal.findViewById(monthId);
        final NumberPicker yearPicker = (NumberPicker)retVal.findViewById(yearId);
        lightSpirit(dayPicker);
        lightSpirit(monthPicker);
        lightSpirit(yearPicker);
        Calendar now = currentCalendar;
        if (now == null) {
            now = DateTimeUtils.getCurrentDateTime();
        }
        // Field 14 is MILLISECOND, so the start time moves 500 ms later. A caller-supplied
        // currentCalendar is changed in place.
        now.add(14, 500);
        if (minCalendar != null) {
            // Fields 11 to 13 are HOUR_OF_DAY, MINUTE and SECOND. They are zeroed in the caller's
            // own minCalendar object, while milliseconds keep their value.
            minCalendar.set(11, 0);
            minCalendar.set(12, 0);
            minCalendar.set(13, 0);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            if (minCalendar != null) {
                retVal.setMinDate(minCalendar.getTimeInMillis());
            }
            if (maxCalendar != null) {
                retVal.setMaxDate(maxCalendar.getTimeInMillis());
            }
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. No listener is passed because
            // the picker clamps to its min and max itself.
            retVal.init(now.get(1), now.get(2), now.get(5), null);
        }
        else {
            retVal.init(now.get(1), now.get(2), now.get(5), new DateChangeListener(minCalendar, maxCalendar));
        }
        return retVal;
    }

    /**
     * Swaps the private mSelectionDivider drawable for one in color_primary by reflection; any
     * failure is logged and ignored. The body does not use i, so it repeats once per child and
     * does nothing when the picker has no children.
     */
    private static void lightSpirit(final NumberPicker picker) {
        if (picker == null) {
            return;
        }
        for (int count = picker.getChildCount(), i = 0; i < count; ++i) {
            try {
                final Class<?> pickerClass = picker.getClass();
                final Field dividerField = pickerClass.getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                final ColorDrawable colorDrawable = new ColorDrawable(picker.getResources().getColor(R.color.color_primary));
                dividerField.set(picker, colorDrawable);
                picker.invalidate();
            }
            catch (Exception e) {
                Logger.logException("setDividerColor", e);
            }
        }
    }
}
