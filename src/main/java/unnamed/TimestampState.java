/*
 * A PriorityHeap with one added mutable time value in milliseconds, which stays 0 until something
 * sets it.
 */
package unnamed;

public final class TimestampState extends PriorityHeap {
    public long timestampMs;
}
