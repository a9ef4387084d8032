package unnamed;

import java.util.ArrayList;

/** A lazy list's content (its intervals of items) and the item scope the items are composed in. */
public final class ItemContentHolder {
    public final Content content;
    public final Object scope;

    public ItemContentHolder(Content content, Object scope) {
        this.content = content;
        this.scope = scope;
    }

    public static final class Content {
        public final Intervals intervals = new Intervals();
    }

    /** The intervals in index order. */
    public static final class Intervals {
        private final ArrayList<Interval> list = new ArrayList<>();
        private int size;

        /** Adds count items after the last interval. */
        public void add(int count, Interval.Item value) {
            list.add(new Interval(size, count, value));
            size += count;
        }

        /** The interval holding the item at the global index. */
        public Interval get(int index) {
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
            }
            for (int i = list.size() - 1; ; i--) {
                Interval interval = list.get(i);
                if (interval.startIndex <= index) {
                    return interval;
                }
            }
        }
    }
}
