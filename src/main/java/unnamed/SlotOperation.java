/*
 * The base for an operation on one slot of a slot store. It captures the slot's value at
 * construction, so an index outside the array throws there. Subclasses report a size and decide
 * whether they can merge with another operation.
 */
package unnamed;

public abstract class SlotOperation {
    public final SlotStore table;
    public final int index;
    public final Object slot;
    public final int offset;

    public SlotOperation(int offset, SlotStore table, int index) {
        this.offset = offset;
        this.table = table;
        this.index = index;
        this.slot = table.slots[index];
    }

    public abstract int size();

    public abstract boolean canMerge(SlotOperation other);
}
