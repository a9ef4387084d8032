package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The store behind the payload cache: payloads and their entry info by key. */
public final class CacheStore {
    public final ConcurrentHashMap<String, CachedPayload> payloads = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CacheEntryInfo> infos = new ConcurrentHashMap<>();

    public final void put(String key, CachedPayload payload, CacheEntryInfo info) {
        payloads.put(key, payload);
        infos.put(key, info);
    }
}
