/*
 * Input checks and number formatting helpers. isValidIdCard accepts a 15- or 18-character id when
 * validateIdCard returns 0, after checking its length, its digits, the embedded birth date through
 * isValidBirthDate and, for 18 characters, the weighted mod-11 check character through
 * isValidCheckDigit. Both date and check tests read the locale from the QApplication context, so
 * that context must be set. The other methods stand alone: a mobile-number regex, two ways to drop
 * trailing zeros from a double, and a parse that falls back to 0.0.
 */
package com.lantalio.utils;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.tools.DateTimeUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidationUtils {

	/**
	 * Multiplies each of the first 17 digits by its weight and sums them, then uses sum % 11 as
	 * the index into checkDigit; a sum of 200 gives index 2, which is "x". The input is
	 * lower-cased before the comparison, so an upper-case X also matches.
	 */
	private static boolean isValidCheckDigit(String id) {
		boolean result = false;
		String id17 = id.substring(0, 17);
		String checkDigit[] = { "1", "0", "x", "9", "8", "7", "6", "5", "4",
				"3", "2" };
		int multiplier[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4,
				2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += Integer.parseInt(id17.substring(i, i + 1)) * multiplier[i];
		}
		String rightId = id17 + checkDigit[sum % 11];
		if (id.toLowerCase(QApplication.getContext().getResources()
				.getConfiguration().locale).equals(rightId)) {
			result = true;
		}
		return result;
	}

	/**
	 * Needs a strict yyyyMMdd parse, a year from 1850 to the current year, and a date before the
	 * current time; a ParseException returns false.
	 */
	private static boolean isValidBirthDate(String strYear, String strMonth,
			String strDay) {
		boolean result = false;
		final String PATTERN_YYYYMMDD = "yyyyMMdd";
		StringBuilder builder = new StringBuilder(strYear).append(strMonth)
				.append(strDay);
		SimpleDateFormat format = new SimpleDateFormat(PATTERN_YYYYMMDD, QApplication.getContext().getResources().getConfiguration().locale);
		try {
			// Non-lenient parsing rejects values such as month 13 or February 30 instead of
			// rolling them into the next month.
			format.setLenient(false);
			format.parse(builder.toString());

			int year = Integer.parseInt(strYear);
			if (year >= 1850 && year <= DateTimeUtils.getCurrentDateTime().get(Calendar.YEAR)) {
				Calendar calendar = DateTimeUtils.getCalendar(strYear + "-"
						+ strMonth + "-" + strDay);
				// Compared with the current date-time, so a future birth date fails.
				if (calendar.before(DateTimeUtils.getCurrentDateTime()))
					result = true;
				else
					result = false;
			}
		} catch (ParseException pe) {
			return false;
		}
		return result;
	}

	/**
	 * Returns 1 for null or a wrong length, 5 for non-digits where digits are needed, 2 for a bad
	 * birth date, 3 for a wrong check character, 4 for any thrown exception, and 0 when every
	 * check passes.
	 */
	private static int validateIdCard(String id) {
		int returnCode = 0;
		try {
			if (id == null || (id.length() != 15 && id.length() != 18)) {
				return 1;
			}
			if (id.length() == 15) {
				if (!isNumeric(id)) {
					return 5;
				} else {
					// A 15-character id holds a two-digit year at positions 6 to 7, so "85"
					// becomes "1985"; this form has no check character to test.
					if (!isValidBirthDate("19" + id.substring(6, 8),
							id.substring(8, 10), id.substring(10, 12))) {
						return 2;
					}
				}
			}
			if (id.length() == 18) {
				// Only the first 17 characters must be digits, because the last one is the check
				// character and may be x.
				if (!isNumeric(id.substring(0, 17))) {
					return 5;
				} else {
					if (!isValidBirthDate(id.substring(6, 10),
							id.substring(10, 12), id.substring(12, 14)))
						return 2;
					if (!isValidCheckDigit(id))
						return 3;
				}
			}
		} catch (Exception e) {
			returnCode = 4;
		}
		return returnCode;
	}

	public static boolean isValidIdCard(String id) {
		return validateIdCard(id) == 0 ;
	}

	/**
	 * A leading sign is rejected because Long.parseLong would accept it; null and strings too long
	 * for a long end in NumberFormatException and return false, while 17 digits fit easily.
	 */
	private static boolean isNumeric(String str){ 
		try {
			if (str != null && (str.startsWith("+") || str.startsWith("-")))
				return false;
 			Long.parseLong(str);
 			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
   public static boolean isMobileNumber(String mobile){ 
       // matches() needs the whole string, so only exactly 11 digits starting with 1 pass.
       Pattern pattern = Pattern.compile("1\\d{10}"); 
      Matcher matcher = pattern.matcher(mobile); 
       return matcher.matches(); 
   } 
   
   /**
    * Works on the text of String.valueOf(num): zeros after the point are dropped, and so is the
    * point when nothing is left, so 3.0 gives "3". Text in scientific notation, such as "1.0E10",
    * is returned unchanged because of the E check.
    */
   public static String stripTrailingZeros(double num){
	   String result = String.valueOf(num);
   	try {
           int pos = result.indexOf(".");
           if (pos >= 0 && result.indexOf("E") < 0) {
               String subStr = result.substring(pos + 1);
               while (subStr.length() > 0
                       && '0' == subStr.charAt(subStr.length() - 1)) {
                   subStr = subStr.substring(0, subStr.length() - 1);
               }
               if (subStr.length() == 0) {
                   result = result.substring(0, pos);
               } else {
                   result = result.substring(0, pos) + "." + subStr;
               }
           }
       } catch (Exception e) {
       	result = String.valueOf(num);
       }
       return result;
	}
   
   public static String formatDecimal(double num){
       // Keeps at most two decimals with DecimalFormat's default half-even rounding, so 3.456
       // gives "3.46" and 3.0 gives "3"; the separator follows the default locale.
       DecimalFormat df = new DecimalFormat("#########0.##");     
       return df.format(num);
   }
   
   /**
    * Null, empty or unparsable input gives 0.0, so a real zero and bad input return the same
    * value.
    */
   public static double parseDoubleOrZero(String str){
   	double ret = 0.0;
   	try {
		ret = Double.parseDouble(str);
	} catch (Exception e) {
	}
   	return ret;
   }
}
