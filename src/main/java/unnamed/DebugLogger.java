package unnamed;

/**
 * Warnings that are only logged, the caller going on (MultiTypeHolder's node set logs an unattached
 * node and still adds it).
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void warn(String message) {
        ColorUtils.logWarning("DebugLogger", message);
    }
}
