/*
 * Reads the chosen language straight from the settings preferences file and builds a context whose
 * resources use that language.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import storage.SettingsStore;

/**
 * Applies the language saved in the settings to a context.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** The saved language, else the device's. */
    public static String getLanguage(Context context) {
        // This uses the same file and key that SettingsStore names; with no saved value, the
        // device's default language is returned.
        return context.getSharedPreferences(SettingsStore.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(SettingsStore.PREF_KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /** A context whose configuration uses {@code language}. */
    public static Context wrap(Context context, String language) {
        Locale locale = new Locale(language);
        // A copy is made, so the given context's own configuration stays unchanged; for example,
        // "ar" gives a context whose resources resolve for Arabic.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
