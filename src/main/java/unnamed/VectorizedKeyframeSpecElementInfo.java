/*
 * Value class pairing a vector value with an easing; the arc mode is fixed at zero, so only the
 * two fields decide equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VectorizedKeyframeSpecElementInfo {
    public final VectorValue vectorValue;
    public final Easing easing;

    public VectorizedKeyframeSpecElementInfo(VectorValue vectorValue, Easing easing) {
        this.vectorValue = vectorValue;
        this.easing = easing;
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }

    @Override
    public final int hashCode() {
        // The constant arc mode adds Integer.hashCode(0), which is 0, so the result is
        // (vectorValue hash * 31 + easing hash) * 31.
        return (this.vectorValue.hashCode() * 31 + this.easing.hashCode()) * 31 + Integer.hashCode(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorizedKeyframeSpecElementInfo)) {
            return false;
        }
        VectorizedKeyframeSpecElementInfo info = (VectorizedKeyframeSpecElementInfo) other;
        // Field-by-field equality, null-safe through Intrinsics.areEqual, over the same two fields
        // that hashCode uses.
        return Intrinsics.areEqual(this.vectorValue, info.vectorValue) && Intrinsics.areEqual(this.easing, info.easing);
    }
}
