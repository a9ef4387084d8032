/*
 * Two structures share one class, picked by constructor: a counting map cache and a sliding
 * weighted median. put stores under the lock, then trimToSize evicts until size fits maxSize.
 * addSample needs insertion order and weightedMedian needs value order; maxSize records the
 * current order, so the calls can alternate and resort only when needed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LruCache2 {

  // Variant 1 is an LRU map guarded by lock. Variant 0 keeps weighted samples in storage,
  // recycles them through the array in lock and reuses the counters below for its own state.
  public final Object lock;

  public final Object storage;
  public final int variant;
  public int maxSize;
  public int size;
  public int hitCount;
  public int missCount;

  public LruCache2(int maxSize) {
    variant = 1;
    this.maxSize = maxSize;
    // A non-positive maxSize stops construction; if illegalArgument returns, throw null raises a
    // NullPointerException.
    if (maxSize <= 0) {
      Assert.illegalArgument("maxSize <= 0");
      throw null;
    }
    storage = new MapHolder(1);
    lock = new MonitorLock(14);
  }

  public float weightedMedian() {
    ArrayList<Sample> samples = (ArrayList) storage;
    // maxSize is 0 after a value sort and 1 after an insertion-order sort.
    if (maxSize != 0) {
      Collections.sort(samples, byValue);
      maxSize = 0;
    }

    // hitCount holds total weight. E.g. values 10, 20, 30 weighted 3, 1, 2: total 6, target 3, met
    // at once by 10.
    float target = 0.5f * hitCount;
    int cumulativeWeight = 0;
    for (int i = 0; i < samples.size(); i++) {
      Sample sample = samples.get(i);
      cumulativeWeight += sample.weight;
      if (cumulativeWeight >= target) {
        return sample.value;
      }
    }
    // Reached when no running weight meets the target; an empty list gives NaN.
    return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
  }

  public Object get(Object key) {
    synchronized (lock) {
      var mapValue = ((MapHolder) storage).map.get(key);
      if (mapValue != null) {
        hitCount++;
        return mapValue;
      }
      missCount++;
    }
    return null;
  }

  public Object put(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException();
    }

    Object previous;
    synchronized (lock) {
      // size is raised before the put and lowered if it replaced a value, so each key counts once.
      size++;
      previous = ((MapHolder) storage).map.put(key, value);
      if (previous != null) {
        size--;
      }
    }

    trimToSize(maxSize);
    return previous;
  }

  private void trimToSize(int maxSize) {
    while (true) {
      synchronized (lock) {
        if (size < 0 || (((MapHolder) storage).map.isEmpty() && size != 0)) {
          throw new IllegalStateException(
              "LruCache.sizeOf() is reporting inconsistent results!");
        }

        if (size <= maxSize || ((MapHolder) storage).map.isEmpty()) {
          break;
        }

        Set entries = ((MapHolder) storage).map.entrySet();
        Object first = null;
        // The evicted entry is whatever the entry set yields first, index 0 when the set is also a
        // List.
        if (entries instanceof List) {
          List list = (List) entries;
          if (!list.isEmpty()) {
            first = list.get(0);
          }
        } else {
          Iterator iterator = entries.iterator();
          if (iterator.hasNext()) {
            first = iterator.next();
          }
        }
        Map.Entry toEvict = (Map.Entry) first;
        if (toEvict == null) {
          break;
        }

        Object key = toEvict.getKey();

        ((MapHolder) storage).map.remove(key);
        // Every entry counts as one unit of size.
        size -= 1;
      }
    }
  }

  @Override
  public String toString() {
    switch (variant) {
      case 1:
        {
          synchronized (lock) {
            int accesses = hitCount + missCount;
            // E.g. 3 hits and 1 miss give 300 / 4 = 75; with no accesses the rate is 0.
            int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
            return "LruCache["
                + "maxSize="
                + maxSize
                + ","
                + "hits="
                + hitCount
                + ","
                + "misses="
                + missCount
                + ","
                + "hitRate="
                + hitPercent
                + "%]";
          }
        }
      default:
        return super.toString();
    }
  }

  public void addSample(int weight, float value) {
    Sample oldestSample;
    var free = (Sample[]) lock;
    var samples = (ArrayList<Sample>) storage;

    // Index 0 must be the oldest sample for the weight trimming below.
    if (maxSize != 1) {
      Collections.sort(samples, byInsertionIndex);
      maxSize = 1;
    }

    Sample newest;
    // missCount is the number of recycled Samples in the free array; the top one is reused before
    // allocating.
    if (missCount > 0) {
      newest = free[--missCount];
    } else {
      newest = new Sample();
    }

    newest.order = size++;
    newest.weight = weight;
    newest.value = value;
    samples.add(newest);
    hitCount += weight;

    final int MAX_WEIGHT = 2_000;
    // E.g. total 2050 with oldest weight 30: excess 50 drops it, leaving 2020; excess 20 then cuts
    // a next-oldest weight of 40 to 20, ending at 2000.
    while (hitCount > MAX_WEIGHT) {
      int excess = hitCount - MAX_WEIGHT;
      oldestSample = samples.get(0);
      if (oldestSample.weight <= excess) {
        hitCount -= oldestSample.weight;
        samples.remove(0);
        int reuseIndex = missCount;
        if (reuseIndex < free.length) {
          free[reuseIndex] = oldestSample;
          missCount = reuseIndex + 1;
        }
      } else {
        oldestSample.weight -= excess;
        hitCount -= excess;
      }
    }
  }

  public static final SegmentFactory byInsertionIndex =
      new SegmentFactory(18);

  public static final SegmentFactory byValue =
      new SegmentFactory(19);

  public LruCache2() {
    variant = 0;
    lock = new Sample[5];
    storage = new ArrayList<>();
    // -1 matches neither sort state, so the first addSample or weightedMedian sorts.
    maxSize = -1;
  }

  /**
   * One weighted value of the sliding percentile; order is its insertion index.
   */
  public static final class Sample {
    public int order;
    public int weight;
    public float value;
  }
}
