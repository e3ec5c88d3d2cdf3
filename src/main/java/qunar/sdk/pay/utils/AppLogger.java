/*
 * Static logging facade in which every tagged log method returns 0 without writing anything. The
 * two error helpers forward to printLog at the Log.ERROR level, and because printLog has an empty
 * body, no call in this class produces output.
 */
package qunar.sdk.pay.utils;

import android.util.Log;

import java.util.Calendar;

public final class AppLogger {

  private static final Calendar baseCalendar;

  static {
    baseCalendar = Calendar.getInstance();
    // Day 0 of January is not a real date; the default lenient Calendar normalises it to the last
    // day of the preceding month once a field is read.
    baseCalendar.set(2012, 0, 0, 0, 0, 0);
  }

  public static int logVerbose(String tag, String msg, Object... args) {
      return 0;
  }

  public static int logDebug(String tag, String msg, Object... args) {
      return 0;
  }

  public static int logInfo(String tag, String msg, Object... args) {
      return 0;
  }

  public static int logErrorWithThrowable(String tag, String msg, Throwable e) {
      return 0;
  }

  public static int logMessage(String tag, String msg) {
      return 0;
  }

  private static void printLog(int level, Throwable throwable, String msg, Object... args) {
  }

  public static void logError(Throwable throwable) {
    printLog(Log.ERROR, throwable, null);
  }

  public static void logErrorMessage(String msg, Object... args) {
    printLog(Log.ERROR, null, msg, args);
  }
}
