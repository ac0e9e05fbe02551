/*
 * Wraps the app's settings preferences and names the file and the language key that LocaleHelper
 * also reads.
 */
package storage;

import android.content.SharedPreferences;

/**
 * The app's settings, kept in one preferences file.
 */
public class SettingsStore {

    /** Name of the preferences file. */
    public static final String PREFS_NAME = "settings";
    /** The language the user chose, as a language code. */
    public static final String PREF_KEY_LANGUAGE = "PREF_KEY_LANGUAGE";

    /** Read by name (ExpiryReminder reaches it by reflection). */
    public final SharedPreferences a;

    /**
     * WrappingFactory builds this at index 2 from the preferences that BindingFactory opens.
     */
    public SettingsStore(SharedPreferences preferences) {
        this.a = preferences;
    }
}
