/*
 * Holds bit flags in an AtomicInteger; hasFlag is true when any bit of the mask is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements Flagged {
    public final AtomicInteger flags = new AtomicInteger(0);
    /** Raised by an enabled MediaSessionAction kind 7; never lowered again. */
    public boolean flag;

    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    /**
     * Retries compareAndSet until no other thread intervenes. It returns with no change as soon as
     * any bit of i is already set.
     */
    public final void addFlag(int i) {
        AtomicInteger atomicInteger;
        int i2;
        do {
            atomicInteger = this.flags;
            i2 = atomicInteger.get();
            if ((i2 & i) != 0) {
                return;
            }
        } while (!atomicInteger.compareAndSet(i2, i2 | i));
    }
}
