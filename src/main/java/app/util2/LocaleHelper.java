/*
 * Produces a Context whose resources use a chosen language, falling back to English when the code
 * is not in AppUtils' language list. The locale also becomes the JVM default locale. A new context
 * is returned instead of changing the one passed in.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;

public final class LocaleHelper {
    public final SharedPreferences prefs;

    public LocaleHelper(Context base) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(base);
    }

    /**
     * A null or unlisted code ends up as en, because equals against each supported code is then
     * false.
     */
    public static Context applyLocale(Context context, String requestedLang) {

        String lang = requestedLang;

        // Check it exists in your supported languages
        String[] supported = AppUtils.getLanguageCodes();
        boolean isSupported = false;
        for (String s : supported) {
            if (s.equals(requestedLang)) {
                isSupported = true;
                break;
            }
        }

        // Fallback to English if not supported
        if (!isSupported) {
            lang = "en";
        }

        // Apply the locale
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the chosen locale goes first and the current default locales
            // follow. The LinkedHashSet keeps that order and drops repeats, so for fr with
            // defaults [en, fr] the list becomes [fr, en].
            LinkedHashSet<Locale> locales = new LinkedHashSet<>();
            locales.add(locale);

            LocaleList defaultLocales = LocaleList.getDefault();
            for (int i = 0; i < defaultLocales.size(); i++) {
                locales.add(defaultLocales.get(i));
            }

            Object[] localeList3 = locales.toArray(new Locale[0]);

            LocaleList localeList4 =
                    new LocaleList((Locale[]) localeList3);
            config.setLocales(localeList4);

            context = context.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        }

        return context;
    }
}
