/*
 * Wraps a list of items by reference. Equality and hash follow the list, so queues with the same
 * elements in the same order are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class Queue extends Lists {
    public final ArrayList items;

    public Queue(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Queue) && this.items.equals(((Queue) obj).items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Queue(items=" + this.items + ")";
    }
}
