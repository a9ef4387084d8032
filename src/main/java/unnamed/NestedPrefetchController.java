/*
 * Holds bookkeeping for nested prefetching: one list slot per given state, plus an index, a
 * pending count and a flag, all starting at defaults.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {

    /**
     * One slot per prefetch state.
     */
    public final List[] stateLists;

    public int currentIndex;

    public int pendingCount;

    public boolean isPrefetching;
    public final List states;
    public final PrefetchOwner owner;

    public NestedPrefetchController(
            PrefetchOwner owner,
            List prefetchStates
    ) {
        this.owner = owner;
        this.states = prefetchStates;
        this.stateLists = new List[prefetchStates.size()];
        // The array is built before the emptiness check, so an empty list still yields a
        // zero-length array first.
        if (prefetchStates.isEmpty()) {
            Assert.illegalArgument(
                    "NestedPrefetchController shouldn't be created with no states"
            );
        }
    }
}
