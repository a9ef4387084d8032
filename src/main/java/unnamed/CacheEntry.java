package unnamed;

/** One entry of a cache: the metadata kept for a cached item (null when none was recorded). */
public final class CacheEntry {
    public final CacheMetadata metadata;

    public CacheEntry(CacheMetadata metadata) {
        this.metadata = metadata;
    }
}
