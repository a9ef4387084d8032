package amazon.speech.simclient.metrics;

/**
 * Base of the metric records (such as {@link Timer}), which are reused: recycle clears a record
 * before it is used again.
 *
 * @param <T> the record type
 */
public abstract class MetricsRecord<T extends MetricsRecord<T>> {
    /** Clears the record for reuse; subclasses clear their own values and call this. */
    public void recycle() {
    }
}
