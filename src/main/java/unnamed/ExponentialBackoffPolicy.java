/*
 * Chooses retry delays for failed loads from the IOException carried in a Paint2. If the error
 * chain holds a listed code, retrying ends at once. Transfer-type errors get a short linear delay.
 * All other errors are counted per task in attemptCounters and, while under the superclass limit,
 * handed to the superclass to compute the delay. clearAttempts drops a task's counter, so that
 * task's next failure counts from one again.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public final class ExponentialBackoffPolicy extends BinderRegistry {
    public final LockedMap attemptCounters;

    public ExponentialBackoffPolicy() {
        super(28);
        this.attemptCounters = new LockedMap(3);
    }

    @Override
    public final int getMaxAttempts(int dataType) {
        return 40;
    }

    @Override
    public final long computeBackoff(Paint2 info) {
        IOException exception = (IOException) info.exception;
        exception.getClass();
        // Walks the throwables generated from the exception; an ErrorCodeException whose code is
        // in ErrorCodes.codes stops retrying immediately with the no-retry value.
        for (Iterator it = SequenceUtils.toIterable(SequenceUtils.generate(exception, new DispatchFunction(25))).iterator(); it.hasNext();) {
            Throwable error = (Throwable) it.next();
            ErrorCodeException codeError = error instanceof ErrorCodeException ? (ErrorCodeException) error : null;
            Integer code = null;
            if (codeError != null) {
                code = codeError.code;
            }
            if (CollectionsKt.contains(ErrorCodes.codes, code)) {
                return -9223372036854775807L;
            }
        }
        Throwable failure = (IOException) info.exception;
        failure.getClass();
        // Takes the linear path only for errors that are neither ParseFailure nor
        // ResponseCodeException and are either an HttpTransferException or wrap an IOException.
        if (!(failure instanceof ParseFailure) && !(failure instanceof ResponseCodeException) && (failure instanceof HttpTransferException || failure.getCause() instanceof IOException)) {
            int errorCount = info.errorCount;
            // One second per error, capped at three: errorCount 2 gives 2000 ms and errorCount 5
            // gives 3000 ms; above 40 errors the method falls through to the no-retry value.
            if (errorCount <= 40) {
                return Math.min(errorCount * 1000L, 3000L);
            }
        } else {
            LockedMap counters = this.attemptCounters;
            LoadEvent event = (LoadEvent) info.eventInfo;
            long taskId = event.taskId;
            long elapsed = event.elapsedMs;
            int attempts;
            // Locks the map wrapper so that concurrent failures of one task never lose an
            // increment; clearAttempts takes the same lock.
            synchronized (counters) {
                HashMap map = counters.map;
                Long key = taskId;
                Object entry = map.get(key);
                if (entry == null) {
                    TimestampedCount created = new TimestampedCount();
                    entry = created;
                    created.timestamp = elapsed;
                    created.count = 0;
                    map.put(key, entry);
                }
                TimestampedCount timestampedCount = (TimestampedCount) entry;
                // Restarts the count when this failure's elapsed time is later than the stored
                // one. A first failure at 100 ms gives 1, a second at 100 ms gives 2, and one at
                // 200 ms resets and gives 1.
                if (elapsed > timestampedCount.timestamp) {
                    timestampedCount.count = 0;
                }
                timestampedCount.timestamp = elapsed;
                attempts = timestampedCount.count + 1;
                timestampedCount.count = attempts;
            }
            // The limit comes from the superclass's getMaxAttempts, not from the fixed 40 returned
            // by this class, and the rebuilt Paint2 gets attempts as its fourth argument.
            if (attempts <= super.getMaxAttempts(((LoadRequestData) info.loadData).dataType)) {
                return super.computeBackoff(new Paint2((LoadEvent) info.eventInfo, (LoadRequestData) info.loadData, (IOException) info.exception, attempts));
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public final void clearAttempts(long taskId) {
        LockedMap counters = this.attemptCounters;
        synchronized (counters) {
            counters.map.remove(Long.valueOf(taskId));
        }
    }
}
