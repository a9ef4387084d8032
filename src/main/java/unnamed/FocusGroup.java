package unnamed;


import java.util.ArrayList;

/**
 * A group of focus targets that remembers where focus was: the saved entry used while restoring,
 * the current entry, a fallback, and the requesters that held focus, most recent last.
 */
public final class FocusGroup {
    public boolean restoring;
    public FocusEntry saved;
    public FocusEntry currentEntry;
    public EntrySupplier fallback;
    public final History history = new History();

    public final FocusEntry current() {
        return this.currentEntry;
    }

    /** The requesters that held focus in the group, oldest first. */
    public static final class History extends ArrayList<FocusRequester> {
        public final FocusRequester last() {
            return isEmpty() ? null : get(size() - 1);
        }
    }
}
