/*
 * Modifier element keyed by a suspending buffer: keys with equal buffers let the existing node be
 * reused, create builds a ProgressNode around the buffer, and update pushes a new buffer into a
 * node that already exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ProgressKey extends Key {

    public final SuspendingBuffer value;

    public ProgressKey(SuspendingBuffer value) {
        this.value = value;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressKey)) return false;
        ProgressKey other = (ProgressKey) o;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    public final ModifierNodeBase create() {
        ProgressNode node = new ProgressNode(this.value, 1, null);
        return node;
    }

    public final void update(ModifierNodeBase element) {
        ProgressNode node = (ProgressNode) element;
        node.updateBuffer(this.value);
    }

    public final int hashCode() {
        SuspendingBuffer buffer = this.value;
        // A null buffer hashes to 0.
        if (buffer != null) {
            return buffer.hashCode();
        }
        return 0;
    }
}
