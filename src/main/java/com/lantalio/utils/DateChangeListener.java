/*
 * Keeps a DatePicker between optional min and max calendars. DatePickerFactory installs it below
 * API 11. Each change outside the range re-initialises the picker at the bound that was crossed.
 */
package com.lantalio.utils;

import android.widget.DatePicker;

import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

final class DateChangeListener implements DatePicker.OnDateChangedListener
{
    final Calendar minCalendar;
    final Calendar maxCalendar;

    DateChangeListener(final Calendar minCalendar, final Calendar maxCalendar)
    {
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
    }

    @Override
    public final void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        // now keeps the current time of day, so the comparisons include hours. Fields 1, 2 and 5
        // below are YEAR, MONTH and DAY_OF_MONTH, and passing this keeps the listener attached.
        final Calendar now = DateTimeUtils.getCurrentDateTime();
        now.set(year, monthOfYear, dayOfMonth);
        if (this.minCalendar != null && this.minCalendar.after(now)) {
            view.init(this.minCalendar.get(1), this.minCalendar.get(2), this.minCalendar.get(5), this);
        }
        if (this.maxCalendar != null && now.after(this.maxCalendar)) {
            view.init(this.maxCalendar.get(1), this.maxCalendar.get(2), this.maxCalendar.get(5), this);
        }
    }
}
