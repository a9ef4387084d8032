/*
 * Set base class whose size(), fixed as final, returns whatever the subclass's count() reports.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet<Object> implements Set<Object>, KMutableSet {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
