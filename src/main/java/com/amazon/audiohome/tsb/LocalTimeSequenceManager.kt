/*
 * Routes each entry to a LocalSegment keyed by the entry's segment id, creating segments through
 * the factory. At most cacheSize segments are kept in an LRU cache (default 8), and an evicted
 * segment is created anew on the next entry with its id.
 */
package com.amazon.audiohome.tsb

import android.util.LruCache

import com.amazon.timesequencebuilder.api.TimeSequenceEntry

class LocalTimeSequenceManager(
  cacheSize: Int = DEFAULT_CACHE_SIZE,
  private val localSegmentFactory: LocalSegment.Factory = LocalSegment.Factory(),
) : ITimeSequenceManager {
  companion object {
    private const val DEFAULT_CACHE_SIZE: Int = 8
  }

  internal val segmentCache: LruCache<String, LocalSegment> = LruCache(cacheSize)

  override fun submitEntry(entry: TimeSequenceEntry) {
    var localSegment: LocalSegment

    // Lookup and insert share one lock, so two threads with the same new id cannot each create and
    // store a segment; the segment's own submit runs outside the lock.
    synchronized(segmentCache) {
      // A null segment id throws NullPointerException here.
      val segmentId = entry.segmentId!!

      localSegment = segmentCache[segmentId]
        ?: localSegmentFactory
          .create(segmentId)
          .also { segmentCache.put(segmentId, it) }
    }

    localSegment.submitEntry(entry)
  }
}
