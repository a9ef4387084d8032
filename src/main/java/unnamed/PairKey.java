/*
 * Pairs two Function1 values as a key that creates and updates an lf1 node. f builds a new node
 * holding both functions, and g copies them onto an existing node. Equality compares the two
 * functions by reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class PairKey extends my1 {
    public final Function1 first;
    public final Function1 second;

    public PairKey(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        // Two keys are equal only when they hold the very same function objects. Lambdas that
        // behave alike but are separate instances differ.
        if (this.first == pairKey.first && this.second == pairKey.second) {
            return true;
        }
        return false;
    }

    @Override
    public final fy1 f() {
        lf1 node = new lf1();
        node.z = this.first;
        node.A = this.second;
        return node;
    }

    @Override
    public final int hashCode() {
        Function1 first = this.first;
        // A null function counts as 0, so the hash stays consistent with reference equality.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        Function1 second = this.second;
        return hashCode + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final void g(fy1 baseNode) {
        // baseNode must be an lf1, or the cast throws. Both fields are overwritten, as in f.
        lf1 node = (lf1) baseNode;
        node.z = this.first;
        node.A = this.second;
    }
}
