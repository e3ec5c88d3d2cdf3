/*
 * Serializable holder for two calendar values and an int action code, with constants 1, 2 and 3 to
 * compare that code against.
 */
package com.lantalio.bean;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarOption implements Serializable {

    private static final long serialVersionUID = 1L;

    public Calendar calGo;
    public Calendar calBack;

    /**
     * Nothing here limits action to the ACTION constants, and an unset action reads 0, which
     * matches none of them.
     */
    public int action;
    public static final int ACTION_GO = 1;
    public static final int ACTION_BACK = 2;
    public static final int ACTION_RETURN = 3;
    public static final int DATE_RANGE = 365;

}
