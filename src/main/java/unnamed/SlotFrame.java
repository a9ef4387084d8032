/*
 * Pairs two rectangles, track and row, with value equality: equals and hashCode both depend on
 * Rect2's own methods. Both fields must be non-null before comparing or hashing, or a
 * NullPointerException follows; the hash is track times 31 plus row.
 */
package unnamed;

public final class SlotFrame {
    public Rect2 track;
    public Rect2 row;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SlotFrame) {
                SlotFrame candidate = (SlotFrame) other;
                boolean compare1 = this.track.equals(candidate.track);
                if (compare1) {
                    boolean compare2 = this.row.equals(candidate.row);
                    if (compare2) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int rowHash = this.track.hashCode();
        int hash = rowHash * 31;
        return hash + this.row.hashCode();
    }

    public String toString() {
        Rect2 rect2 = this.track;
        Rect2 secondRect = this.row;
        return "SlotFrame(track=" + rect2 + ", row=" + secondRect + ")";
    }
}
