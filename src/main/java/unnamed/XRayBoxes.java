/*
 * Four rectangles (art, eyebrow, fact, list) with value equality, hashing and text; only art is
 * treated as possibly null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class XRayBoxes {
    public Rect2 art;
    public Rect2 eyebrow;
    public Rect2 fact;
    public Rect2 list;

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof XRayBoxes) {
                final XRayBoxes xRayBoxes = (XRayBoxes)o;
                // art goes through null-safe equality, while the other three call equals directly.
                return Intrinsics.areEqual(this.art, xRayBoxes.art) && this.eyebrow.equals(xRayBoxes.eyebrow) && this.fact.equals(xRayBoxes.fact) && this.list.equals(xRayBoxes.list);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        final Rect2 art = this.art;
        int hashCode;
        if (art == null) {
            hashCode = 0;
        }
        else {
            hashCode = art.hashCode();
        }
        // The hash of art (0 when null) is multiplied by 31, eyebrow and then fact are folded in
        // by hashCombineObject with 31, and the hash of list is added last.
        return this.list.hashCode() + UniffiHelpers.hashCombineObject(this.fact, UniffiHelpers.hashCombineObject(this.eyebrow, hashCode * 31, 31), 31);
    }

    public final String toString() {
        return "XRayBoxes(art=" + this.art + ", eyebrow=" + this.eyebrow + ", fact=" + this.fact + ", list=" + this.list + ")";
    }
}
