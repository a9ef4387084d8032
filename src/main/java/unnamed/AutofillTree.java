package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * The window bounds of the nodes autofill reports, by semantics id. Each node's entry has two
 * longs in bounds from its offset: left and top, then right and bottom, each packed high and low.
 */
public final class AutofillTree {
    /** A node's place in bounds, and its status (-4 for a node that is no longer laid out). */
    public static final class Entry {
        public final int offset;
        public int status;

        public Entry(int offset) {
            this.offset = offset;
        }
    }

    public final MutableIntObjectMap nodes = new MutableIntObjectMap();
    public long[] bounds = new long[0];

    public final int offsetOf(Entry entry) {
        return entry.offset;
    }
}
