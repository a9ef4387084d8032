/*
 * Mutable holder of a drawn rectangle, a target rectangle and an optional right member. equals
 * needs drawn and target to be non-null on this object, while right may be null. hashCode and
 * toString cover the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SlotBox {
    public Rect2 drawn;
    public MemberBox right;
    public Rect2 target;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SlotBox)) {
            return false;
        }
        SlotBox other = (SlotBox) object;
        if (!this.drawn.equals(other.drawn) || !this.target.equals(other.target) || !Intrinsics.areEqual(this.right, other.right)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from drawn.hashCode() * 31, folds in target, and then adds right's hash, which is
        // 0 when right is null.
        int n = UniffiHelpers.hashCombineObject(this.target, this.drawn.hashCode() * 31, 31);
        MemberBox memberBox = this.right;
        int n2 = memberBox == null ? 0 : memberBox.hashCode();
        return n + n2;
    }

    @Override
    public final String toString() {
        // String.valueOf prints "null" for an unset field instead of throwing.
        String string = String.valueOf(this.drawn);
        String string2 = String.valueOf(this.target);
        String string3 = String.valueOf(this.right);
        return "SlotBox(drawn=" + string + ", target=" + string2 + ", right=" + string3 + ")";
    }
}
