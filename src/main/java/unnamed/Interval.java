package unnamed;

/** One run of a lazy list's items: the global index of its first item, how many it has, and its content. */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final Item value;

    public Interval(int startIndex, int size, Item value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }

    /** What an interval composes each of its items with: item(scope, index in the interval, composer, changed). */
    public static final class Item {
        public final Object item;

        public Item(Object item) {
            this.item = item;
        }
    }
}
