package unnamed;

/**
 * Where a slot search found its value: the group index, and the slot offset in that group (null when
 * the group's node itself matched).
 */
public final class GroupMatch {
    public final int index;
    public final Integer offset;

    public GroupMatch(int index, Integer offset) {
        this.index = index;
        this.offset = offset;
    }
}
