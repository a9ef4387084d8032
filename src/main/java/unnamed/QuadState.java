/*
 * An immutable value holding four ColorRef references, any of which may be null, compared and
 * hashed field by field in order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QuadState {
    public final ColorRef first;
    public final ColorRef second;
    public final ColorRef third;
    public final ColorRef fourth;

    public QuadState(ColorRef first, ColorRef second, ColorRef third, ColorRef fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof QuadState)) {
            return false;
        }
        QuadState other = (QuadState) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, other.third)) {
            return false;
        }
        return Intrinsics.areEqual(this.fourth, other.fourth);
    }

    @Override
    public final int hashCode() {
        ColorRef ref0 = this.first;
        // Null fields hash as 0, and the result is ((h1*31 + h2)*31 + h3)*31 + h4. For example,
        // hashes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        int hashCode = (ref0 != null ? ref0.hashCode() : 0) * 31;
        ColorRef ref1 = this.second;
        int hashCode2 = (hashCode + (ref1 != null ? ref1.hashCode() : 0)) * 31;
        ColorRef ref2 = this.third;
        int hashCode3 = (hashCode2 + (ref2 != null ? ref2.hashCode() : 0)) * 31;
        return hashCode3 + (this.fourth != null ? this.fourth.hashCode() : 0);
    }
}
