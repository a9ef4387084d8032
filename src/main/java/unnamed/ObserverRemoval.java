/*
 * Runs when a keyed item's scope is disposed: if the item's key no longer appears among the
 * current entries, it is dropped from the key set and, unless pinned, every observer is told the
 * key is unused. Entries and observers are read from their MutableValue holders at dispose time,
 * not when the handler was built.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class ObserverRemoval extends DisposeHandler {
    public final Object key;
    public final Set keys;
    public final Set pinnedKeys;
    public final MutableValue itemsFlow;
    public final MutableValue listenersFlow;

    public ObserverRemoval(Object key, Set keys, Set pinnedKeys, MutableValue itemsFlow, MutableValue listenersFlow) {
        this.key = key;
        this.keys = keys;
        this.pinnedKeys = pinnedKeys;
        this.itemsFlow = itemsFlow;
        this.listenersFlow = listenersFlow;
    }

    @Override
    public final void onDispose() {
        // Collects each entry's key, indexing directly for random-access lists and iterating
        // otherwise.
        List items = (List) this.itemsFlow.getValue();
        boolean randomAccess = items instanceof RandomAccess;
        boolean notRemoved = false;
        ArrayList activeKeys;
        if (randomAccess) {
            activeKeys = new ArrayList<>(items.size());
            int size = items.size();
            for (int i = 0; i < size; i++) {
                activeKeys.add(((KeyedEntry) items.get(i)).key);
            }
        } else {
            activeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                activeKeys.add(((KeyedEntry) iterator.next()).key);
            }
        }
        Object currentKey = this.key;
        // keys.remove runs only when the key is gone from the entries, and its result gates
        // notification, so a key still in the entries, already absent from keys, or pinned
        // notifies no one. Example: entries with keys a and b, and key c present in keys and not
        // pinned, removes c and notifies every observer.
        if ((!activeKeys.contains(currentKey) ? this.keys.remove(currentKey) : notRemoved) && !this.pinnedKeys.contains(currentKey)) {
            List observers = (List) this.listenersFlow.getValue();
            // Notify the observers from last to first.
            if (observers instanceof RandomAccess) {
                int i = observers.size() - 1;
                if (i >= 0) {
                    while (true) {
                        int next = i - 1;
                        ((Observer) observers.get(i)).callback.onUnused(currentKey);
                        if (next < 0) {
                            return;
                        }
                        i = next;
                    }
                }
            } else {
                Iterator iterator = CollectionsKt.reversed(observers).iterator();
                while (iterator.hasNext()) {
                    ((Observer) iterator.next()).callback.onUnused(currentKey);
                }
            }
        }
    }
}
