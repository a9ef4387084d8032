/*
 * Holds a section list, two floats and an optional Float, and bases equality, hashing and toString
 * on all four fields, so instances compare by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class RecsState {
    public ArrayList sections;
    public float scrollTo;
    public float scrollEnd;
    public Float dockFrom;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecsState)) {
            return false;
        }
        RecsState npRecs = (RecsState) obj;
        // The floats use Float.compare, so NaN equals NaN and 0.0 differs from -0.0. A null
        // dockFrom equals only another null.
        return this.sections.equals(npRecs.sections) && Float.compare(this.scrollTo, npRecs.scrollTo) == 0 && Float.compare(this.scrollEnd, npRecs.scrollEnd) == 0 && Intrinsics.areEqual(this.dockFrom, npRecs.dockFrom);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sections.hashCode() * 31;
        int hashFloat = CommonUtils.hashFloat(this.scrollEnd, CommonUtils.hashFloat(this.scrollTo, hashCode, 31), 31);
        Float f = this.dockFrom;
        return hashFloat + (f == null ? 0 : f.hashCode());
    }

    @Override
    public final String toString() {
        return "NpRecs(sections=" + this.sections + ", scrollTo=" + this.scrollTo + ", scrollEnd=" + this.scrollEnd + ", dockFrom=" + this.dockFrom + ")";
    }
}
