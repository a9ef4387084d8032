/*
 * Holds a scrim's alpha and its ScrimInks, with value equality over both.
 */
package unnamed;

public final class PageScrim {
    public float alpha;
    public ScrimInks inks;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==. Also, inks must be non-null.
            return obj instanceof PageScrim ? Float.compare(this.alpha, ((PageScrim) obj).alpha) == 0 && this.inks.equals(((PageScrim) obj).inks) : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.inks.hashCode() + (Float.hashCode(this.alpha) * 31);
    }

    @Override
    public final String toString() {
        float f = this.alpha;
        ScrimInks scrimInks = this.inks;
        return "PageScrim(alpha=" + f + ", inks=" + scrimInks + ")";
    }
}
