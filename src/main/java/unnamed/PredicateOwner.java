package unnamed;

/**
 * Owner of a predicate over filter items.
 */
public interface PredicateOwner {
}
