package unnamed;

import androidx.compose.runtime.Anchor;

/**
 * Reads a GroupTable by group index. A group's flags mark a node (0x40000000), an object key
 * (0x20000000), an aux slot (0x10000000) and marked descendants (0x04000000); its data slots start
 * with the node, the object key and the aux value that it has, in that order.
 */
public final class GroupReader {
    public final GroupTable table;
    public final int[] groups;

    public GroupReader(GroupTable table) {
        this.table = table;
        this.groups = table.groups;
    }

    public final int groupKey(int index) {
        return this.groups[index * 5];
    }

    public final boolean hasKeyObject(int index) {
        return (this.groups[index * 5 + 1] & 0x20000000) != 0;
    }

    public final boolean hasAux(int index) {
        return (this.groups[index * 5 + 1] & 0x10000000) != 0;
    }

    public final boolean hasMark(int index) {
        return (this.groups[index * 5 + 1] & 0x04000000) != 0;
    }

    public final int parent(int index) {
        return this.groups[index * 5 + 2];
    }

    public final Object objectKey(int index, int[] groups) {
        if ((groups[index * 5 + 1] & 0x20000000) == 0) {
            return null;
        }
        return this.table.slots[groups[index * 5 + 4] + ((groups[index * 5 + 1] & 0x40000000) != 0 ? 1 : 0)];
    }

    /** The group's data slot at offset, counted after its node, object key and aux slots. */
    public final Object groupGet(int index, int offset) {
        int flags = this.groups[index * 5 + 1];
        return this.table.slots[this.groups[index * 5 + 4] + Integer.bitCount(flags & 0x70000000) + offset];
    }

    public final Anchor anchor(int index) {
        return new Anchor(index);
    }
}
