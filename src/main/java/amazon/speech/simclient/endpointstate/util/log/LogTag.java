package amazon.speech.simclient.endpointstate.util.log;

/**
 * Log tags of the endpoint state client.
 */
public final class LogTag {
    private LogTag() {}

    public static String forClass(final Class<?> clazz) {
        return "EPS-" + clazz.getSimpleName();
    }
}
