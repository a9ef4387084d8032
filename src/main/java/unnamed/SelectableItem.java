/*
 * Item with an index and a shared list; it counts as enabled exactly while that list contains it.
 * The start and end values and the select and deselect listeners begin as null and are set from
 * outside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectableItem implements Enableable {
    /**
     * The list whose membership decides isEnabled.
     */
    public final List entries;
    public Float endValue;
    public final int index;
    public ItemListener selectListener;
    public Float startValue;
    public ItemListener deselectListener;

    public SelectableItem(int i, ArrayList arrayList) {
        this.index = i;
        this.entries = arrayList;
        this.startValue = null;
        this.endValue = null;
        this.selectListener = null;
        this.deselectListener = null;
    }

    @Override // unnamed.Enableable
    public final boolean isEnabled() {
        // contains uses equals, which this class does not override, so only this very instance
        // counts; an empty list gives false.
        return this.entries.contains(this);
    }
}
