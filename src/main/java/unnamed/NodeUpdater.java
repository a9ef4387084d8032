package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The listeners a tree's nodes registered, with their counts, kept per owner; root is the tree's root node. */
public final class NodeUpdater {
    public final RankedNode root;
    private final HashMap<LayoutTreeNode, Map> entries = new HashMap<>();

    public NodeUpdater(RankedNode root) {
        this.root = root;
    }

    /** Records holder under owner with count, replacing an earlier count. */
    public void add(ListenerHolder holder, int count, LayoutTreeNode owner) {
        Map map = entries.get(owner);
        if (map == null) {
            map = new LinkedHashMap();
            entries.put(owner, map);
        }
        map.put(holder, count);
    }

    /** The holders recorded under owner and their counts (empty when none). */
    public Map getEntries(LayoutTreeNode owner) {
        Map map = entries.get(owner);
        return map != null ? map : new LinkedHashMap();
    }

    public int countOf(LayoutTreeNode owner, ListenerHolder holder) {
        Object count = getEntries(owner).get(holder);
        return count != null ? (Integer) count : 0;
    }
}
