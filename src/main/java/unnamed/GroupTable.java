package unnamed;

import java.util.HashMap;

/**
 * A composition's groups and slots. Each group takes five ints: key, flags, parent index, size
 * (the group and its descendants) and the index of its first slot; sourceInfo holds the source
 * information recorded for a group, by index.
 */
public final class GroupTable {
    public final int[] groups;
    public final Object[] slots;
    public final HashMap sourceInfo = new HashMap();

    public GroupTable(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
    }

    public final Object sourceInfoOf(int group) {
        return this.sourceInfo.get(group);
    }
}
