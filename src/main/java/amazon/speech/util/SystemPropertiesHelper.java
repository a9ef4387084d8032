package amazon.speech.util;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads system properties through the platform's hidden SystemProperties class.
 */
public class SystemPropertiesHelper {
    private static final String TAG = "SystemPropertiesHelper";

    /** The property as a boolean; false when it is unset or cannot be read. */
    public static boolean getBoolean(final String key) {
        try {
            final Method getBoolean = Class.forName("android.os.SystemProperties")
                    .getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) getBoolean.invoke(null, key, false);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "Cannot read system property " + key, e);
            return false;
        }
    }
}
