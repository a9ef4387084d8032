package amazon.speech.util;

import android.content.Context;
import android.util.Log;

/**
 * Used to decide whether or not to enable ADK SIS. Cannot happen at compile time since the
 * decision is in a resource xml.
 */
public final class AdkSisEnabled {
    private static final String TAG = "AdkSisEnabled";
    private static final boolean DEFAULT_ENABLED = false;

    // Caches whether sis is enabled. Valid values are true/false/null. Starts with null as unset.
    private static Boolean sEnabled = null;

    // To make sure double-checked locking works
    private static final Object sLock = new Object();

    private AdkSisEnabled() {
    }

    /**
     * Should be called during startup, but only reads values the first time it is called.
     */
    public static void initialize(Context context) {
        if (sEnabled == null) {
            synchronized (sLock) {
                // Re-checked under the lock so a thread that waited here does not read the
                // resource again after another thread set the value.
                if (sEnabled == null) {
                    sEnabled = readResource(context);
                }
            }
        }
    }

    /**
     * Returns enabled, or the default if {@link #initialize} was not called yet.
     */
    public static boolean isEnabled() {
        // The default is not cached, so a later initialize() still takes effect.
        if (sEnabled == null) {
            Log.w(TAG, "AdkSisEnabled.initialize() was not called, defaulting to "
                    + DEFAULT_ENABLED);
            return DEFAULT_ENABLED;
        }
        return sEnabled;
    }

    private static boolean readResource(Context context) {
        try {
            int resourceId = context.getResources().getIdentifier("enable_adk_sis",
                    "bool", context.getPackageName());
            // getIdentifier returns 0 when no bool named enable_adk_sis exists, which falls
            // through to the default.
            if (resourceId != 0) {
                return context.getResources().getBoolean(resourceId);
            }
        } catch (Exception e) {
            // Missing or unreadable resource falls back to the default.
        }

        return DEFAULT_ENABLED;
    }
}
