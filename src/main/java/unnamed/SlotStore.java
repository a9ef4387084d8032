package unnamed;

/**
 * A composition's slot table: five ints per group in groups (0 key, 1 flags, 2 parent, 3 size,
 * 4 start of the group's data in slots), size groups in all.
 */
public final class SlotStore {
    public int[] groups = new int[0];
    public int size;
    public Object[] slots = new Object[0];
    public int slotsSize;

    public SlotCursor openReader() {
        return new SlotCursor(this);
    }
}
