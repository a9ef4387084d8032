/*
 * Keeps Directive objects in a static LRU cache of at most 100 entries, alongside a map of
 * expiration times under the same keys. put writes both maps, get reads only the LRU cache, and a
 * single-thread scheduler calls cleanUpOldEntries every five minutes to drop entries whose time
 * has passed. Each cleanup reports cache sizes through the metrics manager set by
 * initMetricsManager.
 */
package amazon.speech.simclient.directive;

import amazon.speech.sim.router.config.ISimMetricsManager;

import android.util.Log;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds Directive objects for a TTL and is thread safe.
 */
public final class DirectiveCache {

    private static final String TAG = DirectiveCache.class.getSimpleName();

    private static ISimMetricsManager sMetricsManager;

    private static final int CACHE_SIZE = 100;

    private static final long FIVE_MINUTES_IN_MILLIS = 300_000;

    private static final ScheduledExecutorService cleanupThread = Executors.newScheduledThreadPool(1);

    /**
     * Stays in step with the LRU cache: evictions remove the key here through entryRemoved, and
     * cleanup removes it itself.
     */
    private static Map<String, Long> sDirectiveExpirationTimes = new HashMap<>(CACHE_SIZE);
    private static LruCache<String, Directive> sDirectiveLruCache = new LruCache<String, Directive>(CACHE_SIZE) {
        @Override
        public void entryRemoved(boolean evicted, String key, Directive oldValue, Directive newValue) {
            // Only size evictions clear the time here; on a replacing put, put rewrites the time
            // right after.
            if (evicted) {
                sDirectiveExpirationTimes.remove(key);
            }
        }
    };

    static {
        // The first run comes five minutes after the class loads, then every five minutes, using
        // the current wall-clock time.
        cleanupThread.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                cleanUpOldEntries();
            }
        }, FIVE_MINUTES_IN_MILLIS, FIVE_MINUTES_IN_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Removes every entry whose expiration time lies before the given time.
     *
     * @param currentTime - the time to compare expiration times against.
     */
    public static synchronized void cleanUpOldEntries(long currentTime) {
        Log.i(TAG, "Cleaning up DirectiveCache, current size: " + sDirectiveLruCache.size());

        Iterator<Map.Entry<String, Long>> expirationTimesIterator =
                sDirectiveExpirationTimes.entrySet().iterator();

        int sizeBeforeTrimming = sDirectiveLruCache.size();

        while (expirationTimesIterator.hasNext()) {
            Map.Entry<String, Long> entry = expirationTimesIterator.next();

            // Strictly earlier only: an entry put at 1000 with the default TTL expires at 301000,
            // stays at a cleanup at 301000 and goes at 301001.
            if (entry.getValue() < currentTime) {
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // LRU removal below does not touch this map because it is not an eviction.
                expirationTimesIterator.remove();
                sDirectiveLruCache.remove(entry.getKey());
            }
        }

        // For example, 100 entries before and after records both CacheFullAfterTrim and
        // UnchangedCacheSize.
        reportMetrics(sizeBeforeTrimming, sDirectiveLruCache.size());

        if (0 < sDirectiveLruCache.size()) {
            return;
        }
    }

    /**
     * Get the current system time.
     *
     * @return - the current system time, acquired by the System.currentTimeMillis() method.
     */
    private static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static ISimMetricsManager getMetricsManager() {
        return sMetricsManager;
    }

    public static void initMetricsManager(ISimMetricsManager metricsManager) {
        DirectiveCache.sMetricsManager = metricsManager;
    }

    /**
     * Stores a Directive with the given expiration time.
     *
     * @param key the Directive ID.
     * @param directive to store.
     * @param expirationTime when (System time) does it expire.
     */
    public static synchronized void put(String key, Directive directive, long expirationTime) {
        // If this put pushes out the oldest entry, entryRemoved drops that key's time while the
        // lock is still held.
        DirectiveCache.sDirectiveLruCache.put(key, directive);
        DirectiveCache.sDirectiveExpirationTimes.put(key, expirationTime);
    }

    private static void reportMetrics(int sizeBeforeTrimming, int sizeAfterTrimming) {
        // Until initMetricsManager is called, every cleanup logs this error and records nothing.
        if (sMetricsManager == null) {
            Log.e(TAG, "Could not report metrics. sMetricsManager is null.");
            return;
        }

        if (0 == sizeBeforeTrimming) {
            sMetricsManager.recordOccurrence("SIM.DirectiveCache.CacheEmptyBeforeTrim");
        }

        if (CACHE_SIZE == sizeAfterTrimming) {
            sMetricsManager.recordOccurrence("SIM.DirectiveCache.CacheFullAfterTrim");
        }

        if (sizeAfterTrimming == sizeBeforeTrimming) {
            sMetricsManager.recordOccurrence("SIM.DirectiveCache.UnchangedCacheSize");
        }
    }

    public static synchronized Directive get(String key) {
        // Marks the entry as recently used but does not check its expiration time, so an expired
        // Directive is still returned until the next cleanup.
        Directive directive = sDirectiveLruCache.get(key);
        return directive;
    }

    public static void put(String key, Directive directive) {
        put(key, directive, getCurrentTime() + FIVE_MINUTES_IN_MILLIS);
    }

    public static void cleanUpOldEntries() {
        cleanUpOldEntries(getCurrentTime());
    }
}
