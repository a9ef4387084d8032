package unnamed;

/**
 * The base of the modifier nodes: a node is itself the element of the modifier chain its layout
 * node reads (a MeasureModifier node measures, a DrawNode draws).
 */
public abstract class LayoutNode implements Modifier {
}
