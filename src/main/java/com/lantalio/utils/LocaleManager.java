/*
 * Keeps the app language as an index into a fixed list, English first and Chinese second, and
 * applies it to Android resources. applyLocale reloads the index from CacheUtils. If the given
 * resources or the application context's resources use a different locale, it updates both and the
 * JVM default locale.
 */
package com.lantalio.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.lantalio.application.FlightApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleManager {

    /**
     * Index 0 selects English and 1 selects Chinese. The index is only set in applyLocale, so
     * before that call getCurrentLocale returns English.
     */
    private static int languageIndex;
    private static List<Locale> supportedLocales;

    public static void applyLocale(Resources resources) {
        languageIndex = CacheUtils.getInt("language_index");
        Locale locale = getCurrentLocale();
        Configuration config = resources.getConfiguration();
        Resources resources2 = FlightApplication.getContext().getResources();
        if (!locale.equals(config.locale) || !locale.equals(resources2.getConfiguration().locale)) {
            config.locale = locale;
            // The Configuration taken from the given resources is applied to both resource
            // objects, so both end up with identical settings.
            resources.updateConfiguration(config, null);
            resources2.updateConfiguration(config, null);
            Locale.setDefault(config.locale);
        }
    }

    public static Locale getCurrentLocale() {
        int index = languageIndex;
        if (supportedLocales == null) {
            supportedLocales = new ArrayList<Locale>(2);
            supportedLocales.add(Locale.ENGLISH);
            supportedLocales.add(Locale.CHINESE);
        }
        // Any stored index other than 0 or 1 throws IndexOutOfBoundsException.
        return supportedLocales.get(index);
    }
}
