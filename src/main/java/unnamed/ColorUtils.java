package unnamed;

import android.util.Log;

/** Colour packing (Color(int): the ARGB int in the high half of the long) and warnings to the log. */
public abstract class ColorUtils {
    public static long intToHighLong(int argb) {
        return (long) argb << 32;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
