package unnamed;

/**
 * A node of the modifier chain that other nodes can hand work to (the base of InputHandler).
 */
public interface InputBase {
    /** Whether the node merges its descendants' semantics into its own; by default not. */
    default boolean mergesDescendants() {
        return false;
    }
}
