package unnamed;

import kotlin.jvm.functions.Function0;


/**
 * The app's telemetry recorder (EventSubmitter): operational events, BI events and the work that
 * builds them all run on its one telemetry thread, in the order they were handed over.
 */
public interface Scope {
    /** Records a timer event of the metric with the value (negative values count as 0). */
    void reportEvent(long value, String metric);

    /** Runs the callback on the telemetry thread. */
    void dispatchCallback(Function0 callback);

    /** Submits a BI event meant for the hub display. */
    void dispatchListener(BiEvent event);

    /** Submits an operational event. */
    void dispatchResult(OperationalEvent event);

    String getSessionId();

    /** The launch referrer the core reads from the key, or null; a found one also counts an app open. */
    TextRecord fetchReferrer(String key);

    /** Records a count of one for the category and key. */
    void recordEvent(String category, String key);
}
