package amazon.speech.util;

import android.util.Log;

/**
 * Log tags and debug switches of the speech libraries, by module. A module's debug output is on
 * when its tag is loggable at DEBUG level (e.g. {@code setprop log.tag.SIM DEBUG}).
 */
public final class DebugUtil {
    private DebugUtil() {}

    public enum Module {
        SIM,
        CSM,
        SHARK
    }

    /** The tag for a class of the module, e.g. "SIM-DirectiveCache". */
    public static String getTag(final Module module, final Class<?> clazz) {
        return module.name() + "-" + clazz.getSimpleName();
    }

    public static boolean isDebugEnabled(final Module module) {
        return Log.isLoggable(module.name(), Log.DEBUG);
    }
}
