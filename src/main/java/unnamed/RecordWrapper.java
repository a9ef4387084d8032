package unnamed;

/**
 * An app object StateEqualityPolicy hands out as a provider (get()), over the store it is built
 * with.
 */
public final class RecordWrapper {
    public final RecordStore store;

    public RecordWrapper(RecordStore store) {
        this.store = store;
    }
}
