package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Layout nodes waiting for a pass, kept ordered by their depth in the tree (parents before their
 * children), nodes at the same depth in a fixed but arbitrary order.
 */
public final class DepthSortedSet {
    public final boolean extraAssertions;
    private final TreeSet<LayoutNodeFactory> set = new TreeSet<>(Comparator
            .comparingInt(DepthSortedSet::depthOf)
            .thenComparingInt(System::identityHashCode));

    public DepthSortedSet(boolean extraAssertions) {
        this.extraAssertions = extraAssertions;
    }

    private static int depthOf(LayoutNodeFactory node) {
        int depth = 0;
        for (LayoutNodeFactory parent = node.parent; parent != null; parent = parent.parent) {
            depth++;
        }
        return depth;
    }

    public boolean add(LayoutNodeFactory node) {
        return set.add(node);
    }

    public boolean remove(LayoutNodeFactory node) {
        return set.remove(node);
    }

    public boolean isEmpty() {
        return set.isEmpty();
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
