package unnamed;

/**
 * One keyed group of a list: its key and its composable content. A group rebuilt for the current
 * items keeps the key of the group it replaces, so its content keeps its remembered state.
 */
public final class GroupItem {
    public final Object key;
    public final Object content;

    public GroupItem(GroupItem source, Object content) {
        this.key = source.key;
        this.content = content;
    }
}
