package unnamed;

/**
 * The state a spring driver applies deltas against.
 */
public interface SpringState {
}
