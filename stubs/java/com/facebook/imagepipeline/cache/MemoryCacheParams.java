package com.facebook.imagepipeline.cache;

/**
 * Stand-in for Fresco's MemoryCacheParams: the limits of one of the image pipeline's memory caches.
 */
public class MemoryCacheParams {
    public final int maxCacheSize;
    public final int maxCacheEntries;
    public final int maxEvictionQueueSize;
    public final int maxEvictionQueueEntries;
    public final int maxCacheEntrySize;
    public final long paramsCheckIntervalMs;

    public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
            int maxEvictionQueueEntries, int maxCacheEntrySize, long paramsCheckIntervalMs) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
        this.maxEvictionQueueSize = maxEvictionQueueSize;
        this.maxEvictionQueueEntries = maxEvictionQueueEntries;
        this.maxCacheEntrySize = maxCacheEntrySize;
        this.paramsCheckIntervalMs = paramsCheckIntervalMs;
    }
}
