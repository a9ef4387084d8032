package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * size() is whatever count() reports; subclasses supply only count().
 */
public abstract class CountedSet extends AbstractSet<Object> implements Set<Object>, Countable {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
