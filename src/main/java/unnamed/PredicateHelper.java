/*
 * Static helper that applies a ResourcePredicate to a ResourceHolder and returns the result.
 */
package unnamed;

public abstract class PredicateHelper {
    public static boolean matches(ResourcePredicate predicate, ResourceHolder resource) {
        return predicate.test(resource);
    }
}
