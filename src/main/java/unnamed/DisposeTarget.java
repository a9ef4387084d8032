package unnamed;

/**
 * What a binding releases when it ends.
 */
public interface DisposeTarget {
}
