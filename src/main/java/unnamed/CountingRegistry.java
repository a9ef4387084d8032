/*
 * Gives read access to a per-element count map and a list of items, with both reads taken under
 * one shared lock object.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CountingRegistry implements Iterable {
    public final Object lock = new Object();
    public final HashMap counts = new HashMap();
    public Set keySet;
    public List items;

    {
        // Both collections start as the shared empty instances, so a fresh registry iterates
        // nothing and reports an empty key set.
        Set set = Collections.EMPTY_SET;
        keySet = set;
        items = Collections.EMPTY_LIST;
    }

    public final int getCount(CountedElement element) {
        int i;
        synchronized (lock) {
            // An element with no entry counts as 0 instead of failing on the unboxing.
            i = counts.containsKey(element)
                    ? ((Integer) counts.get(element)).intValue() : 0;
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        Iterator itr;
        synchronized (lock) {
            // Only obtaining the iterator is locked; the iteration runs outside the lock over
            // whatever list items referenced at this moment.
            itr = items.iterator();
        }
        return itr;
    }
}
