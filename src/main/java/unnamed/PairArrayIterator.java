package unnamed;

/**
 * Walks the array two slots at a time: kind 0 yields both slots as an entry,
 * kind 1 the first slot, any other kind the second slot.
 */
public final class PairArrayIterator extends ArrayCursor {
    public final int kind;

    public PairArrayIterator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0 -> {
                int n = this.index;
                // Each call consumes two slots, so the array needs an even length. An odd length
                // makes kind 0 and the default kind read past the end.
                this.index = n + 2;
                Object[] arr = this.array;
                return new ReadOnlyEntry(0, arr[n], arr[n + 1]);
            }

            case 1 -> {
                int n = this.index;
                this.index = n + 2;
                return this.array[n];
            }
        }

        int n = this.index;
        this.index = n + 2;
        Object val = this.array[n + 1];
        return val;
    }
}
