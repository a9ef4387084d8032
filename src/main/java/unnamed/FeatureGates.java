/*
 * Holds a list and takes equality, hashing and the string form from that list alone.
 */
package unnamed;

import java.util.List;

public final class FeatureGates {
    public List weblabs;

    @Override
    public final boolean equals(Object obj) {
        // A null or non-FeatureGates obj short-circuits to false; any other obj has its list
        // compared with equals.
        if (this != obj && !(obj instanceof FeatureGates) || !this.weblabs.equals(((FeatureGates) obj).weblabs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.weblabs.hashCode();
    }

    @Override
    public final String toString() {
        return "FeatureGates(weblabs=" + this.weblabs + ")";
    }
}
