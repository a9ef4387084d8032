package unnamed;

/**
 * A check that answers TRUE or FALSE.
 */
public interface CheckProvider {
    Boolean check();
}
