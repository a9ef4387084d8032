/*
 * Collection base whose final size() returns count(); subclasses supply count() and the iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class AbstractSizedCollection extends AbstractCollection implements Collection, SizedSource {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
