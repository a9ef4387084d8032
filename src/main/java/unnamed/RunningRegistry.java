/*
 * Unlinks an entry from the shared ordered set of running loops, which pairs a persistent map of
 * each entry's previous and next neighbours with its first and last ends. It builds a new set and
 * swaps it in by compare-and-set.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentMap;

/**
 * Removes a loop's info from RecomposeLoop.runningRecomposers, relinking its neighbours.
 */
public final class RunningRegistry {
    private RunningRegistry() {
    }

    public static void remove(Object info) {
        AtomicState running = RecomposeLoop.runningRecomposers;
        OrderedSet current;
        OrderedSet updated;
        // Retries from a fresh read whenever another thread swapped the set in between, so no
        // concurrent change is lost.
        do {
            current = (OrderedSet) running.getValue();
            Links links = (Links) current.links.get(info);
            // An entry not in the set leaves it unchanged.
            if (links == null) {
                return;
            }
            PersistentMap map = current.links.remove(info);
            Object first = current.first;
            Object last = current.last;
            if (links.previous != Sentinels.END) {
                Links before = (Links) map.get(links.previous);
                map = map.put(links.previous, new Links(before.previous, links.next));
            } else {
                first = links.next;
            }
            if (links.next != Sentinels.END) {
                Links after = (Links) map.get(links.next);
                map = map.put(links.next, new Links(links.previous, after.next));
            } else {
                last = links.previous;
            }
            updated = new OrderedSet(first, last, map);
        } while (!running.compareAndSet(current, updated));
    }
}
