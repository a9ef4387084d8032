/*
 * PlaylistEntry that adds a label and a list of items.
 */
package unnamed;

import java.util.List;

public final class ListedState extends PlaylistEntry {

    public final String label;
    public final FixedList items;

    public ListedState(String key, long startTime, long endTime, String label, String artwork) {
        // Shorthand constructor: the entry's own label is "", its parent and controller are null,
        // startTime is 0, endTime is -1 and endOffset is Long.MIN_VALUE + 1. The label argument
        // becomes rating and artwork becomes cue; startTime and endTime fill startOffset and loop,
        // and the item list starts as FixedArrayList.EMPTY.
        this(key, null, "", 0L, -1, -9223372036854775807L, null, label, artwork, startTime, endTime, false, FixedArrayList.EMPTY);
    }

    public ListedState(String key, ListedState parent, String label, long startTime, int endTime, long endOffset, EntryExtras controller, String rating, String cue, long startOffset, long loop, boolean vertical, List children) {
        super(key, parent, startTime, endTime, endOffset, controller, rating, cue, startOffset, loop, vertical);
        this.label = label;
        this.items = FixedList.copyOf(children);
    }
}
