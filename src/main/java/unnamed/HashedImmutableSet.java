/*
 * Immutable set that keeps its elements twice: in an array used for iteration, copying and list
 * views, and in an open-addressed hash table used only by contains. The hash code is computed
 * elsewhere and passed in, not derived from the elements here.
 */
package unnamed;

public final class HashedImmutableSet extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY;
    public static final HashedImmutableSet EMPTY;
    public final transient Object[] table;
    public final transient int hash;
    public final transient int mask;
    public final transient Object[] elements;
    public final transient int size;
    
    /**
     * mask must be below the table length so that masking keeps every probe index in range. size
     * counts how many entries of elements are in use.
     */
    public HashedImmutableSet(final int hash, final int mask, final int size, final Object[] elements, final Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }
    
    @Override
    public final int copyIntoArray(final int n, final Object[] array) {
        // Writes size elements starting at index n and returns the next free index. For example, n
        // 3 and size 4 fill slots 3 to 6 and return 7.
        System.arraycopy(this.elements, 0, array, n, this.size);
        return n + this.size;
    }
    
    @Override
    public final boolean contains(final Object o) {
        if (o != null) {
            final Object[] table = this.table;
            // A zero-length table, as in EMPTY, can hold nothing, so the probe loop is skipped.
            if (table.length != 0) {
                // open addressing: probe successive slots until an empty one
                int n = Modifiers.hashOf(o);
                while (true) {
                    // Masking wraps the probe index. With mask 7, a start of 13 probes slot 5,
                    // then 6, 7 and 0.
                    n &= this.mask;
                    final Object o2 = table[n];
                    if (o2 == null) {
                        return false;
                    }
                    if (o2.equals(o)) {
                        return true;
                    }
                    n++;
                }
            }
        }
        return false;
    }
    
    @Override
    public final Object[] internalArray() {
        return this.elements;
    }
    
    @Override
    public final int internalLength() {
        return this.size;
    }
    
    @Override
    public final int internalOffset() {
        return 0;
    }
    
    @Override
    public final boolean isPartialView() {
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.hash;
    }
    
    @Override
    public final ListView asList() {
        return ListView.of(this.size, this.elements);
    }
    
    @Override
    public final ReadOnlyIterator iterator() {
        return this.listView().listIterator(0);
    }
    
    @Override
    public final int size() {
        return this.size;
    }
    
    static {
        EMPTY_ARRAY = new Object[0];
        // EMPTY shares one zero-length array as both its elements and its table.
        EMPTY = new HashedImmutableSet(0, 0, 0, HashedImmutableSet.EMPTY_ARRAY, HashedImmutableSet.EMPTY_ARRAY);
    }
}
