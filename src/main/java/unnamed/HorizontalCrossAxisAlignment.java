/*
 * Value wrapper around a single HorizontalBias. equals, hashCode and toString all come from that
 * one field, so two alignments with equal biases are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment {
    public final HorizontalBias horizontal;

    public HorizontalCrossAxisAlignment(HorizontalBias horizontal){
        super();
        this.horizontal = horizontal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        } else {
            HorizontalCrossAxisAlignment alignment = (HorizontalCrossAxisAlignment) other;
            // Intrinsics.areEqual accepts null on either side before it calls equals.
            return Intrinsics.areEqual(this.horizontal, alignment.horizontal);
        }
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }
}
