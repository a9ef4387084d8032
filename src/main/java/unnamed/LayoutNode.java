package unnamed;

/**
 * The base of the modifier nodes: a node is itself the element of the modifier chain its layout
 * node reads (a MeasureModifier node measures, a DrawNode draws).
 */
public abstract class LayoutNode implements Modifier {
    /** Whether a change of the node's element invalidates it (measure, draw) on its own. */
    public boolean shouldAutoInvalidate() {
        return true;
    }
}
