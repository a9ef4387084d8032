package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a ranked node holds: its listeners with their counts, and whether they need cleaning first. */
public final class RankedNodeState {
    public boolean dirty;
    public final Map children = new LinkedHashMap();
}
