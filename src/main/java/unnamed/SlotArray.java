package unnamed;

/**
 * A fixed number of slots, one per line, each filled later by index.
 */
public final class SlotArray {
    public final Object[] slots;

    public SlotArray(int count) {
        this.slots = new Object[count];
    }
}
