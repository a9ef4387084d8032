/*
 * Immutable state value holding a duration in milliseconds; two instances are equal exactly when
 * their millis match, and toString prints the formatted duration.
 */
package unnamed;

public final class AfterDuration extends PanelState {
    public final long millis;

    public AfterDuration(long millis) {
        this.millis = millis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AfterDuration)) return false;

        AfterDuration o = (AfterDuration) other;
        return this.millis == o.millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public String toString() {
        // Timestamp.format renders millis inside the After(ms=...) wrapper.
        return CommonUtils.concatThree("After(ms=", Timestamp.format(this.millis), ")");
    }
}
