/*
 * Logs a Flurry event whose name is the given name plus a locale suffix: CH for Chinese and EN for
 * English. For any other locale it reports an error to Flurry instead and logs no event.
 */
package com.lantalio.utils;

import com.flurry.android.FlurryAgent;
import com.lantalio.tools.log.Logger;

import java.util.Locale;

public class LocaleEventLogger {

		public static void logEventWithLocale(String eventName) {
			Locale currentLocale = LocaleManager.getCurrentLocale();
			String suffix = "";
			if (Locale.CHINESE.equals(currentLocale)) {
				suffix = "CH";
			} else if (Locale.ENGLISH.equals(currentLocale)) {
				suffix = "EN";
			}
			if (suffix.length() > 0) {
				Logger.d(eventName + suffix);
				FlurryAgent.logEvent(eventName + suffix);
			} else {
				FlurryAgent.onError(LocaleEventLogger.class.getSimpleName(), "locale not assign: " + currentLocale.toString(), LocaleEventLogger.class.getName());
			}
		}
}
