package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends BaseRecord {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order entries were added.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
