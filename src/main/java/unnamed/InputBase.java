package unnamed;

/**
 * A node of the modifier chain that other nodes can hand work to (the base of InputHandler).
 */
public interface InputBase {
}
