/*
 * Reads one boolean setting from shared preferences under a fixed key, falling back to
 * defaultValue.
 */
package unnamed;

import android.content.SharedPreferences;

/** A boolean setting kept in shared preferences under one key. */
public final class BooleanPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        // Nothing is cached here, so each call reads the stored value afresh, and an absent key
        // gives defaultValue.
        return preferences.getBoolean(key, defaultValue);
    }
}
