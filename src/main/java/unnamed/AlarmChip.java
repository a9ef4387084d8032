/*
 * Mutable pair of rectangles, one drawn and one target, compared, hashed and printed by value.
 */
package unnamed;

public final class AlarmChip {
    public Rect2 drawn;
    public Rect2 target;

    /**
     * Both rects must be non-null for equals and hashCode; because the fields are public and
     * mutable, the hash changes whenever either one is reassigned.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlarmChip) {
                AlarmChip alarmChip = (AlarmChip) o;
                if (this.drawn.equals(alarmChip.drawn) && this.target.equals(alarmChip.target)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode() + (this.drawn.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AlarmChip(drawn=" + this.drawn + ", target=" + this.target + ")";
    }
}
