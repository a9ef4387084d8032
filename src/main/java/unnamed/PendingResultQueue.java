package unnamed;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Settles pending results in turn: registry holds the results still pending, schedule queues one
 * to be settled after delayMs (negative: at the next drain), and drain settles every queued result
 * whose time came, taking it off the registry. The queue schedules its own results.
 */
public final class PendingResultQueue {
    public final LinkedHashSet registry = new LinkedHashSet();
    public final PendingResultQueue scheduler = this;
    private final LinkedHashMap<PendingResult, Long> queued = new LinkedHashMap<>();

    public final void schedule(PendingResultQueue queue, PendingResult result, long delayMs) {
        queue.queued.put(result, delayMs < 0 ? 0L : SystemClock.uptimeMillis() + delayMs);
    }

    public final void drain() {
        long now = SystemClock.uptimeMillis();
        Iterator<Map.Entry<PendingResult, Long>> entries = queued.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PendingResult, Long> entry = entries.next();
            if (entry.getValue() <= now) {
                registry.remove(entry.getKey());
                entries.remove();
            }
        }
    }
}
