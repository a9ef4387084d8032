package unnamed;

import java.util.List;

/**
 * The keys of the groups leading to a found slot, with the context key of their composer.
 */
public final class ComposedResult {
    public final List keys;
    public final Object contextKey;

    public ComposedResult(List keys, Object contextKey) {
        this.keys = keys;
        this.contextKey = contextKey;
    }
}
