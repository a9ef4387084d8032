/*
 * Reports a character range for a key once two numbers arrive. It captures a service holder, the
 * key and the bounds. Each invocation converts both arguments to long and, if the holder is
 * initialised, queues a report task on the holder's executor. An empty or reversed range sends
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeReporter implements Function2 {
    public final String key;
    public final LazyServiceHolder holder;
    public final int start;
    public final int end;

    public RangeReporter(LazyServiceHolder holder, String key, int start, int end) {
        this.holder = holder;
        this.key = key;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        long longValue = ((Number) first).longValue();
        long longValue2 = ((Number) second).longValue();
        LazyServiceHolder lazyServiceHolder = this.holder;
        String str = this.key;
        int from = this.start;
        int to = this.end;
        // getClass here only forces a NullPointerException if the holder or key is null.
        lazyServiceHolder.getClass();
        str.getClass();
        // Requires from < to, so for example 5 to 5 is skipped.
        if (lazyServiceHolder.initialized && from < to) {
            lazyServiceHolder.config.execute(new RangeReportTask(lazyServiceHolder, str, from, to, longValue, longValue2));
        }
        return Unit.INSTANCE;
    }
}
