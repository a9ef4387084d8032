package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A list seen through at most its first eight items (ModeIterator in mode 1).
 */
public final class IterableHolder implements Iterable {
    public final List items;

    public IterableHolder(List items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return new ModeIterator(this);
    }
}
