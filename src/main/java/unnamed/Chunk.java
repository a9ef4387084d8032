package unnamed;

/**
 * A run of size items starting at index start; owner.value is the Function1 that makes the item
 * at an offset from start.
 */
public final class Chunk {
    public final int start;
    public final int size;
    public final ValueHolder owner;

    public Chunk(int start, int size, ValueHolder owner) {
        this.start = start;
        this.size = size;
        this.owner = owner;
    }

    /** The position in chunks (sorted by start) of the chunk holding index. */
    public static int indexOf(int index, ObjectArrayList chunks) {
        int low = 0;
        int high = chunks.size - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((Chunk) chunks.elements[middle]).start <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }
}
