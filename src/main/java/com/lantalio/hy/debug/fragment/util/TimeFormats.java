/*
 * Formats epoch-millisecond timestamps as clock times in the default time zone, using
 * SimpleDateFormat instances shared as static fields.
 */
package com.lantalio.hy.debug.fragment.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormats {
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINESE);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
    private static final SimpleDateFormat timeMillisFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.CHINESE);
    private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("H:m:s", Locale.CHINESE);
    
    
    public static String formatTimeMillis(long timestamp) {
    	// Example: 14:03:07.045 local time gives "14:03:07:045", with the milliseconds after a
    	// colon.
    	return timeMillisFormat.format(new Date(timestamp));
    }
    
    public static String formatShortTime(long timestamp) {
    	// The fields are not zero-padded, so 09:05:03 gives "9:5:3".
    	return shortTimeFormat.format(new Date(timestamp));
    }

}
