/*
 * Mutable pair of a count and a long timestamp, with no behaviour.
 */
package unnamed;

public final class TimestampedCount {
    public int count;
    public long timestamp;
}
