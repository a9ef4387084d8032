/*
 * Mutable record of a titled item list with an optional save target and a saved flag. Equality,
 * hashing and the text form all cover the same four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MediaList {
    public ArrayList items;
    public SaveTarget saveTarget;
    public boolean saved;
    public String title;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaList) {
                MediaList mediaList = (MediaList) obj;
                // Title and items are dereferenced directly, so both must be non-null for equals
                // and hashCode; saveTarget may be null.
                if (this.title.equals(mediaList.title) && this.items.equals(mediaList.items)
                        && Intrinsics.areEqual(this.saveTarget, mediaList.saveTarget) && this.saved == mediaList.saved) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        int hashCode2 = CommonUtils.hashList(this.items, hashCode, 31);
        SaveTarget configSection = this.saveTarget;
        // A null save target adds 0, so two lists differing only by null versus a target hashing
        // to 0 still differ in equals.
        return ((hashCode2 + (configSection != null ? configSection.hashCode() : 0)) * 31) + Boolean.hashCode(this.saved);
    }

    public final String toString() {
        String str = this.title;
        ArrayList arrayList = this.items;
        SaveTarget configSection = this.saveTarget;
        boolean z = this.saved;
        // The save target is printed under the label save=.
        return "MediaList(title=" + str + ", items=" + arrayList + ", save=" + configSection + ", saved=" + z + ")";
    }
}
