/*
 * Serializable holder for a calendar choice: an int action code with go and back Calendar values,
 * beside shared constants for the range and the three action codes.
 */
package com.lantalio.data.bean;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarOption implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int DATE_RANGE    = 365;
    public static final int ACTION_GO     = 1;
    public static final int ACTION_BACK   = 2;
    public static final int ACTION_RETURN = 3;

    public int      action;
    public Calendar calGo;
    public Calendar calBack;
}
