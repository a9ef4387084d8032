package unnamed;

/** When a cached payload was stored. */
public final class CacheEntryInfo {
    public final long storedAt;

    public CacheEntryInfo(long storedAt) {
        this.storedAt = storedAt;
    }
}
