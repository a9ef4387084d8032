/*
 * Small list helpers: bulk-append from any Iterable, in-place filtering that slides kept elements
 * to the front and then trims the tail, and a remove-last that returns null on an empty list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public abstract class CollectionUtils3 {
    /**
     * A Collection goes through one addAll call; any other Iterable is appended one element at a
     * time, in iteration order.
     */
    public static void addAllTo(AbstractList abstractList, Iterable iterable) {
        if (iterable instanceof Collection) {
            abstractList.addAll((Collection) iterable);
            return;
        }
        for (Object obj : iterable) {
            abstractList.add(obj);
        }
    }

    /**
     * The predicate runs once per element, front to back, and kept elements are copied down to
     * writeIndex. Indices from writeIndex to the end are then removed from the back. Example:
     * [a,b,c] dropping b copies c to index 1, writeIndex ends at 2, and index 2 is removed, giving
     * [a,c]. With an empty list lastIndex is -1, so nothing runs.
     */
    public static void removeAllWhere(List list, Function1 predicate) {
        int lastIndex = list.size() - 1;
        int i = 0;
        if (lastIndex >= 0) {
            int writeIndex = 0;
            while (true) {
                Object obj = list.get(i);
                if (!((Boolean) predicate.invoke(obj)).booleanValue()) {
                    if (writeIndex != i) {
                        list.set(writeIndex, obj);
                    }
                    writeIndex++;
                }
                if (i == lastIndex) {
                    break;
                } else {
                    i++;
                }
            }
            i = writeIndex;
        }
        if (i >= list.size() || i > list.size() - 1) {
            return;
        }
        while (true) {
            list.remove(lastIndex);
            if (lastIndex == i) {
                return;
            } else {
                lastIndex--;
            }
        }
    }

    public static Object removeLastOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(list.size() - 1);
    }
}
