/*
 * A tree node tagged with an int type and a long key that owns two ordered child lists, one of
 * leaf nodes and one of nested containers. Each lookup scans one list from the front and returns
 * the first child whose type matches, or null when none does. toString prints the type through the
 * four-character-code formatter, followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends Tagged {
    public final long key;
    public final ArrayList<LeafNode> leaves;
    public final ArrayList<ContainerNode> containers;

    public ContainerNode(int type, long key) {
        super(type);
        this.key = key;
        this.leaves = new ArrayList<>();
        this.containers = new ArrayList<>();
    }

    /**
     * With duplicate types, only the earliest-added container is returned; later ones with the
     * same type are never reached by this lookup.
     */
    public final ContainerNode findContainer(int type) {
        ArrayList<ContainerNode> containers = this.containers;
        int size = containers.size();
        for (int i = 0; i < size; i++) {
            ContainerNode container = containers.get(i);
            if (container.type == type) {
                return container;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findContainer, but over the leaf list.
     */
    public final LeafNode findLeaf(int type) {
        ArrayList<LeafNode> leaves = this.leaves;
        int size = leaves.size();
        for (int i = 0; i < size; i++) {
            LeafNode leaf = leaves.get(i);
            if (leaf.type == type) {
                return leaf;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return Tagged.fourCcToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
