package unnamed;

import java.util.ArrayList;

/**
 * The action sheet Now Playing shows: its items (Item, picked by id in onActionSheetItem) and the
 * target whose further tab entries loadMoreTab loads.
 */
public final class ActionSheet {
    public final ArrayList items;
    public final ActionTarget target;

    public ActionSheet(ArrayList items, ActionTarget target) {
        this.items = items;
        this.target = target;
    }
}
