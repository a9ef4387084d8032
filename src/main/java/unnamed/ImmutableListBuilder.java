/*
 * Builder that hands out an immutable FrozenList sized to what was added, rejecting null elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {
    public ImmutableListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * An empty builder returns the shared EMPTY list and one element a SingletonFrozenList; larger
     * contents go to FrozenList.fromArray, after which the builder takes the list's size and marks
     * its array as shared.
     */
    public final FrozenList build() {
        int size = this.size;
        if (size != 0) {
            Object[] contents = (Object[]) this.contents;
            if (size != 1) {
                FrozenList list = FrozenList.fromArray(size, contents);
                this.size = list.size();
                contentsShared = true;
                return list;
            }
            Object element = contents[0];
            Objects.requireNonNull(element);
            // Reading the field makes sure FrozenList is initialized.
            int marker = FrozenList.initMarker;
            return new SingletonFrozenList(element);
        }
        int marker = FrozenList.initMarker;
        return ArrayFrozenList.EMPTY;
    }

    @Override
    public final ImmutableCollectionBuilder add(Object element) {
        // A null element throws NullPointerException before anything is appended.
        Objects.requireNonNull(element);
        appendElement(element);
        return this;
    }
}
