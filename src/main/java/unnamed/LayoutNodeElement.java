/*
 * Element that creates and updates PlaybackController3 nodes bound to one SuspendingBuffer. create
 * hands a fresh node the buffer, and update rebinds an existing node only when the buffer has
 * changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class LayoutNodeElement extends NodeElement {
    public final SuspendingBuffer value;

    public LayoutNodeElement(SuspendingBuffer value) {
        super();
        this.value = value;
    }

    @Override
    public final UiNode create() {
        PlaybackController3 node = new PlaybackController3();
        node.buffer = this.value;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LayoutNodeElement)) {
            return false;
        } else {
            return Intrinsics.areEqual(((LayoutNodeElement) o).value, this.value);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.value.hashCode();
        // The buffer's hash times 31, so elements with equal buffers hash alike, as equals
        // requires.
        return hash * 31;
    }

    @Override
    public final void update(UiNode node) {
        PlaybackController3 playbackNode = (PlaybackController3) node;
        SuspendingBuffer buffer = playbackNode.buffer;
        SuspendingBuffer other = this.value;
        if (Intrinsics.areEqual(buffer, other)) {
            return;
        }
        // Pending work is flushed while the node still holds its old buffer, and only then is the
        // new buffer set. An equal buffer skips both steps.
        playbackNode.flushPending();
        playbackNode.buffer = other;
    }
}
