/*
 * Switches the resource locale to the cashier's language and back. applyCashierLanguage saves a
 * copy of the JVM default locale and then applies the cashier's locale; restoreLocale reapplies
 * the saved copy, so it does nothing until applyCashierLanguage has run once.
 */
package qunar.sdk.pay.frame;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import java.util.Locale;

import qunar.sdk.pay.utils.QCashier;

public class LocaleManager {

    private Locale savedLocale;

    LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void applyCashierLanguage(Context context) {
        // The default locale is saved even when no cashier language is set, so a later restore
        // still has something to reapply.
        savedLocale = (Locale) Locale.getDefault().clone();
        if (QCashier.getCashier().getLanguage() != null) {
            updateLocale(context, QCashier.getCashier().getLanguage().getLocale());
        }
    }

    public void restoreLocale(Context context) {
        if (savedLocale != null) {
            updateLocale(context, savedLocale);
        }
    }

    private void updateLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The configuration object comes from the resources and is changed in place before being
        // written back with the current display metrics.
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, metrics);
    }
}
