/*
 * Called by MonthView when a touch ends inside the day it started on.
 */
package com.lantalio.presentation.ui.widget.calendar;

public interface OnDayClickListener
{
    public abstract void onDayClick(CalendarListMonth calendarlistmonth, CalendarDay calendarday);
}
