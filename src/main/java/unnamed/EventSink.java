package unnamed;

/**
 * Implementations receive each event with its payload and composer, plus removals.
 */
public interface EventSink {
    void onEvent(Object value, EventPayload payload, Composer composer, int invocations);
    void onRemove(Object value);
}
