/*
 * Modifier element that carries a PrefetchState. create builds a TraversablePrefetchStateNode
 * holding that state, and update copies the state onto an existing node. equals and hashCode
 * depend only on prefetchState, so elements with equal states are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TraversablePrefetchStateModifierElement extends Key {
    public final PrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement element = (TraversablePrefetchStateModifierElement) other;
        return Intrinsics.areEqual(this.prefetchState, element.prefetchState);
    }

    @Override
    public final LayoutNode create() {
        TraversablePrefetchStateNode layoutNode = new TraversablePrefetchStateNode();
        layoutNode.prefetchState = this.prefetchState;
        return layoutNode;
    }

    @Override
    public final void update(LayoutNode layoutNode) {
        // The cast assumes the node was made by create of this element type.
        TraversablePrefetchStateNode node = (TraversablePrefetchStateNode) layoutNode;
        node.prefetchState = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }
}
