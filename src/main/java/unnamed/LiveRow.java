/*
 * Mutable pair of a track rectangle and a badge layout, compared by value.
 */
package unnamed;

public final class LiveRow {
    public Rect2 track;
    public BadgeLayout badge;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveRow)) {
            return false;
        }
        LiveRow liveRow = (LiveRow) obj;
        // Both fields must be non-null before equals or hashCode is called.
        return this.track.equals(liveRow.track) && this.badge.equals(liveRow.badge);
    }

    @Override
    public final int hashCode() {
        // Example: a track hash of 1 and a badge hash of 2 give 1*31 + 2 = 33.
        int hashCode = this.track.hashCode() * 31;
        return this.badge.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "LiveRow(track=" + this.track + ", badge=" + this.badge + ")";
    }
}
