package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A switch a test flips to take a path the device does not give on its own. Kind 22 (the playback
 * service's ForegroundServiceController): the plain service start is refused, so the
 * foreground-service fallback runs.
 */
public final class TestHook implements Function0 {
    public static volatile boolean forceForegroundFallback;
    public final int kind;

    public TestHook(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 22 && forceForegroundFallback;
    }
}
