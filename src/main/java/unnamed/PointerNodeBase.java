package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * A parent in the hit path tree: the root the registry keeps, and every pointer-input node. It
 * holds the child nodes and runs the cache build and the clean-up over them.
 */
public class PointerNodeBase {
    public final ObjectArrayList children = new ObjectArrayList(new Object[16]);
    /** Scratch stack of the registry's depth-first walks, kept to avoid allocating one per walk. */
    public final MutableVector nodeStack = new MutableVector(new Object[16], 0);

    /**
     * Builds each child's local copy of the changes. Returns true when any child's copy changed,
     * so the event has to be dispatched.
     */
    public boolean buildCache(PointerEventBuffer changes, LayoutCoords parentCoordinates, PointerEventContext context, boolean isInBounds) {
        boolean changed = false;
        Object[] elements = children.elements;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            changed = ((PointerInputNode) elements[i]).buildCache(changes, parentCoordinates, context, isInBounds) || changed;
        }
        return changed;
    }

    /**
     * Drops the children that track no pointer any more (each node drops its own pointers at the
     * end of its Final pass).
     */
    public void cleanUpHits(PointerEventContext context) {
        for (int i = children.size - 1; i >= 0; i--) {
            PointerInputNode child = (PointerInputNode) children.elements[i];
            if (child.pointerIds.size == 0) {
                children.removeAt(i);
            }
        }
    }
}
