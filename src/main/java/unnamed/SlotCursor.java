package unnamed;

/**
 * Reads a slot table; a group is a node when bit 30 of its flags is set, and its node is then its
 * first slot.
 */
public final class SlotCursor {
    public final SlotStore table;
    public final int[] groups;
    public final int groupCount;
    public final int dataEnd;
    public boolean closed;

    public SlotCursor(SlotStore table) {
        this.table = table;
        this.groups = table.groups;
        this.groupCount = table.size;
        this.dataEnd = table.slotsSize;
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public Object slot(int group) {
        return isNode(group) ? table.slots[SlotGroups.dataStart(group, groups)] : null;
    }

    public Object slotAt(int group, int offset) {
        return table.slots[SlotGroups.dataStart(group, groups) + offset];
    }

    public void close() {
        closed = true;
    }
}
