package unnamed;

import androidx.collection.IntObjectMap;
import androidx.compose.runtime.Anchor;

import java.util.HashMap;

/**
 * Writes a composition's groups (five ints each, as in GroupTable). The groups are kept without a
 * gap, so a group's address is its index. gaps holds, by group, the slots still to be written.
 */
public final class GroupWriter {
    public final int[] groups;
    public final Object[] slots;
    public final int groupCount;
    public final HashMap sourceInfo = new HashMap();
    public boolean closed;
    public int currentParent = -1;
    public int currentSlot;
    public IntObjectMap gaps;

    public GroupWriter(int[] groups, Object[] slots, int groupCount) {
        this.groups = groups;
        this.slots = slots;
        this.groupCount = groupCount;
    }

    public final int size() {
        return this.groupCount;
    }

    public final int address(int group) {
        return group;
    }

    public final int parentOf(int group, int[] groups) {
        return groups[address(group) * 5 + 2];
    }

    public final int dataIndex(int address, int[] groups) {
        return groups[address * 5 + 4];
    }

    public final int keyAt(int group) {
        return this.groups[address(group) * 5];
    }

    public final Object objectKeyAt(int group) {
        int address = address(group);
        if ((this.groups[address * 5 + 1] & 0x20000000) == 0) {
            return null;
        }
        return this.slots[this.groups[address * 5 + 4] + ((this.groups[address * 5 + 1] & 0x40000000) != 0 ? 1 : 0)];
    }

    public final Object sourceInfoAt(int group) {
        return this.sourceInfo.get(group);
    }

    public final Anchor anchorAt(int group) {
        return new Anchor(group);
    }
}
