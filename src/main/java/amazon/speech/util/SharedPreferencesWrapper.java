/*
 * Reads and writes booleans and string sets in the app's default shared preferences, looked up
 * from the stored context on every call.
 */
package amazon.speech.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Set;

public class SharedPreferencesWrapper {
    private Context mContext;

    public SharedPreferencesWrapper(Context context) {
        mContext = context;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(key, defValue);
    }

    public Set<String> getStringSet(String key,
                                    Set<String> defValues) {
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getStringSet(key, defValues);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get sees the new value.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(key, value)
                .apply();
    }

    public void setStringSet(String key, Set<String> values) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putStringSet(key, values)
                .apply();
    }
}
