package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Retry timing of a hover-driven action: b reads the current time, c is the delay and e the
 * time at which the next try is due (set to b + c when a try is armed).
 */
public final class RetryCounter {
    public final Function0 b;
    public final long c;
    public long e;

    public RetryCounter(Function0 b, long c) {
        this.b = b;
        this.c = c;
    }
}
