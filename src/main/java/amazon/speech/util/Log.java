/*
 * Forwards every call unchanged to android.util.Log at the matching level (d, i, w or e), so these
 * libraries log through one class.
 */
package amazon.speech.util;

/**
 * The speech libraries' log: writes to the platform log.
 */
public final class Log {
    /**
     * Holds only static methods and is never instantiated.
     */
    private Log() {}

    public static void d(final String tag, final String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(final String tag, final String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(final String tag, final String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(final String tag, final String message) {
        android.util.Log.e(tag, message);
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
