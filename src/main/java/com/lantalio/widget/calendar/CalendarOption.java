/*
 * Serializable holder for two Calendar values and an int action, with its canonical class name
 * exposed as a constant.
 */
package com.lantalio.widget.calendar;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarOption implements Serializable
{
    public static final String CLASS_NAME = CalendarOption.class.getCanonicalName();

	public Calendar calGo;
	public Calendar calBack;
	
	public int action;
}
