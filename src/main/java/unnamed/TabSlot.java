/*
 * Pairs a segment rectangle with a target rectangle, with equality, hashing and text over both.
 */
package unnamed;

public final class TabSlot {
    public Rect2 segment;
    public Rect2 target;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TabSlot) && this.segment.equals(((TabSlot) obj).segment) && this.target.equals(((TabSlot) obj).target);
    }

    @Override
    public final int hashCode() {
        // The hash is segment * 31 + target; both fields must be non-null.
        return this.target.hashCode() + (this.segment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Rect2 rect2 = this.segment;
        Rect2 rect22 = this.target;
        return "TabSlot(segment=" + rect2 + ", target=" + rect22 + ")";
    }
}
