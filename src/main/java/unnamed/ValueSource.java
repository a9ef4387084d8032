package unnamed;

/**
 * Where a composition local's value comes from: resolve gives it for the composition's locals.
 */
public interface ValueSource {
    Object resolve(CompositionLocalMap context);
}
