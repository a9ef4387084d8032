/*
 * Mutable pair of boolean flags with value equality and hashing over both fields.
 */
package unnamed;

public final class GridChrome {
    public boolean bandFilled;
    public boolean docked;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridChrome)) {
            return false;
        }
        GridChrome gridChrome = (GridChrome) obj;
        if (this.bandFilled != gridChrome.bandFilled) {
            return false;
        }
        return this.docked == gridChrome.docked;
    }

    /**
     * Example: with both flags false this gives 1237 * 31 + 1237 = 39584.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.docked) + (Boolean.hashCode(this.bandFilled) * 31);
    }

    public final String toString() {
        return "GridChrome(bandFilled=" + this.bandFilled + ", docked=" + this.docked + ")";
    }
}
