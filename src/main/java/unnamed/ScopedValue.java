package unnamed;

/**
 * A slot value stored under a key; the slot search of DispatchTask6 matches a query against the slot
 * itself or against this key.
 */
public final class ScopedValue {
    public final Object key;

    public ScopedValue(Object key) {
        this.key = key;
    }
}
