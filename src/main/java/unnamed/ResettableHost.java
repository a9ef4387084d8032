package unnamed;

/**
 * A host that can be reset to its starting state.
 */
public interface ResettableHost {
    void reset();
}
