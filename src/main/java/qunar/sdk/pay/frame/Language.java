/*
 * Maps each supported cashier language to the Java Locale that LocaleManager applies to the app's
 * resources.
 */
package qunar.sdk.pay.frame;

import java.util.Locale;

public enum Language {

    CHINESE(Locale.CHINESE),
    ENGLISH(Locale.ENGLISH);

    private Locale mLocale;

    private Language(Locale locale) {
        this.mLocale = locale;
    }

    public final Locale getLocale() {
        return this.mLocale;
    }
}
