package unnamed;

import java.util.ArrayList;

/**
 * The items loaded so far, and whether more can be loaded.
 */
public final class ItemsResult {
    public final ArrayList items;
    public final boolean hasMore;

    public ItemsResult(ArrayList items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
