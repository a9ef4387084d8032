/*
 * Completes a LazyCache session. A failure is forwarded to the source's fail. A result is stored
 * as the session's fallback value and combined with the source's drm, its cache entry and any
 * excluded sequences into a new PlaybackStore. The source is then set to state 1 and its pending
 * tasks are handed to its handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultDispatcher extends ObjectUtils {
    public final LazyCache session;

    public ResultDispatcher(LazyCache session) {
        this.session = session;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        CacheSource source = this.session.source;
        source.fail(throwable);
    }

    @Override
    public final void onResult(SecondaryCache secondaryCache) {
        this.session.fallbackValue = secondaryCache;
        Object shared = PlaybackStore.shared;
        SecondaryCache fallback = this.session.fallbackValue;
        CacheSource source = this.session.source;
        DummyMediaDrm dummyMediaDrm = source.drm;
        CacheEntry cacheEntry = source.cacheEntry;
        Set db;
        // On API 34 and above ExcludedSequences.load supplies the int[] code point arrays; earlier
        // versions use the default set.
        if (Build.VERSION.SDK_INT >= 34) {
            db = ExcludedSequences.load();
        } else {
            db = CollectionDefaults.defaultSet();
        }
        PlaybackStore entry = new PlaybackStore();
        entry.drm = dummyMediaDrm;
        entry.secondaryCache = fallback;
        entry.cacheEntry = cacheEntry;
        if (!db.isEmpty()) {
            for (int[] values : (Set<int[]>) db) {
                // Each int[] is read as Unicode code points to build the query string.
                String query = new String(values, 0, values.length);
                CacheCodec cacheCodec = new CacheCodec(query, 1);
                entry.process(query, 0, query.length(), 1, true, cacheCodec);
            }
        }
        this.session.cachedValue = entry;
        CacheSource source2 = this.session.source;
        ArrayList taskRunnables = new ArrayList();
        ((ReadWriteLock) source2.lock).writeLock().lock();
        try {
            source2.state = 1;
            taskRunnables.addAll(source2.pending);
            source2.pending.clear();
        } finally {
            ((ReadWriteLock) source2.lock).writeLock().unlock();
        }
        Handler handler = source2.handler;
        // The drained tasks are posted to run on the handler's thread after the lock has been
        // released.
        handler.post(new CallbackDispatch(taskRunnables, source2.state, null));
    }
}
