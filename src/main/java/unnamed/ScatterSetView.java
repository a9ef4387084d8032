package unnamed;

import androidx.collection.MutableScatterSet;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A java.util.Set view of a scatter set, so the changed objects of a snapshot can be handed on
 * without copying; readers that know it walk the scatter set directly.
 */
public final class ScatterSetView extends AbstractSet {
    public final MutableScatterSet set;

    public ScatterSetView(MutableScatterSet set) {
        this.set = set;
    }

    @Override
    public final Iterator iterator() {
        return set.asSet().iterator();
    }

    @Override
    public final int size() {
        return set.getSize();
    }

    @Override
    public final boolean contains(Object element) {
        return set.contains(element);
    }
}
