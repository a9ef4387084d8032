package unnamed;

/**
 * What an error checker checks.
 */
public interface CheckTarget {
}
