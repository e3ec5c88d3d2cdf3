/*
 * Declares no methods; it is the type of CalendarListMonth's listener field.
 */
package com.lantalio.framework.calendar;

public interface DayClickListener
{
}
