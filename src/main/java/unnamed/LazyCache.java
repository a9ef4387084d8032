/*
 * Holds a source plus two volatile slots, cached and fallback, which the constructor leaves null.
 */
package unnamed;

public final class LazyCache {
    public volatile PlaybackStore cachedValue;
    public volatile CacheEntry fallbackValue;
    public final CacheSource source;

    public LazyCache(CacheSource source) {
        this.source = source;
    }
}
