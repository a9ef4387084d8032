package unnamed;

import kotlin.jvm.functions.Function0;

/** Yields 0L: the telemetry ids' timestamp offset. */
public final class ZeroProvider implements Function0 {
    public static final ZeroProvider INSTANCE = new ZeroProvider();

    @Override
    public final Object invoke() {
        return 0L;
    }
}
