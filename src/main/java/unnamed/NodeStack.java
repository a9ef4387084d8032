package unnamed;

import java.util.Arrays;

/**
 * Growable stack of chain entries for the depth-first walks over delegators.
 */
public final class NodeStack {
    public NodeEntry[] items;
    public int size;

    public NodeStack(NodeEntry[] items) {
        this.items = items;
    }

    public void append(NodeEntry entry) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = entry;
    }
}
