/*
 * Adds a mutable microsecond timestamp to BaseSample.
 */
package unnamed;

public final class TimedSample extends BaseSample {
    public long timestampUs;
}
