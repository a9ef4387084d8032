/*
 * Writes values and nodes into grouped slots: values are appended or updated by index, nodes are
 * inserted, moved or removed, and groups are skipped or ended. bindValue passes the current key
 * with the value to the given block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SlotWriter {
    Object currentKey();

    void appendValue(Object value);

    void skipGroup();

    default void onStart() {
    }

    default void bindValue(Function2 block, Object value) {
        block.invoke(currentKey(), value);
    }

    void insertNode(int index, Object node);

    void updateValue(int index, Object value);

    void moveNode(int from, int to, int count);

    void removeNodes(int index, int count);

    void endGroup();
}
