/*
 * Layout key carrying a weight and a value. createNode makes a new ValueNode with both, and
 * updateNode copies both onto an existing node, so the fields of a node always mirror the last key
 * applied to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ValueHolder2 extends Key {
    public final Object value;
    public final float weight;

    public ValueHolder2(float f, Object obj) {
        this.weight = f;
        this.value = obj;
    }

    @Override // unnamed.Key
    public final LayoutNode createNode() {
        ValueNode valueNode = new ValueNode();
        valueNode.weight = this.weight;
        valueNode.value = this.value;
        return valueNode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Weight is compared with ==, so 0.0f equals -0.0f and a NaN weight never equals anything,
        // including itself.
        return obj instanceof ValueHolder2 && ((ValueHolder2) obj).weight == this.weight && Intrinsics.areEqual(((ValueHolder2) obj).value, this.value);
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.weight) * 31;
        Object obj = this.value;
        // A null value adds 0 to the hash.
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    @Override // unnamed.Key
    public final void updateNode(LayoutNode layoutNode) {
        // The node must be a ValueNode, or the cast throws ClassCastException.
        ValueNode valueNode = (ValueNode) layoutNode;
        valueNode.weight = this.weight;
        valueNode.value = this.value;
    }
}
