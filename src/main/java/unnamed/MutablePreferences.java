package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences being edited: the values by key, as SessionRestorer kind 0 writes its entries into them. */
public final class MutablePreferences {
    public final Map<String, Object> values = new LinkedHashMap<>();

    /** Puts value under key, replacing the value the key had. */
    public static void set(MutablePreferences preferences, String key, Object value) {
        preferences.values.put(key, value);
    }
}
