package unnamed;

/**
 * The shape a node is filled, clipped or shadowed in (e.g. a {@link CornerShape}); the modifiers
 * that carry one compare it by equals and hashCode to tell whether the node must be redrawn.
 */
public interface OutlineShape {
}
