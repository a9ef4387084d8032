package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The monotonic clock the player metrics time their intervals with, in nanoseconds.
 */
public final class NanoTimeSource implements Function0 {
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();

    @Override
    public final Object invoke() {
        return System.nanoTime();
    }
}
