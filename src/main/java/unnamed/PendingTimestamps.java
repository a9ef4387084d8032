/*
 * Keeps two one-shot timestamp slots. Reading a slot always clears it to 0, so each value is
 * handed out at most once.
 */
package unnamed;

public final class PendingTimestamps {
    public long timestampA;
    public long timestampB;

    public PendingTimestamps() {
        // Both slots start at a large negative value, so the first take returns null.
        this.timestampA = -9223372036854775807L;
        this.timestampB = -9223372036854775807L;
    }

    // Returns the slot's timestamp if positive and resets the slot to 0.
    public Long takeTimestamp(boolean slotB) {
        long value;
        if (slotB) {
            value = this.timestampB;
        } else {
            value = this.timestampA;
        }

        if (slotB) {
            this.timestampB = 0L;
        } else {
            this.timestampA = 0L;
        }

        Long timestamp = value;
        // For example, with slot A at 5000, take(false) returns 5000 and the next take(false)
        // returns null.
        return (timestamp > 0L) ? timestamp : null;
    }

    /**
     * This constructor leaves both slots at 0.
     */
    public PendingTimestamps(int ignored) {}
}
