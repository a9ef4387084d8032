/*
 * Holds a timestamp, a count and a size as plain mutable fields.
 */
package unnamed;

public final class Metrics {
    public long timestamp;
    public int count;
    public int size;
}
