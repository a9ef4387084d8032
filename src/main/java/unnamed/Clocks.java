package unnamed;

import android.os.SystemClock;

/**
 * The clocks the app reads its times from; now() gives a Long of milliseconds.
 */
public final class Clocks {
    public interface Source {
        Object now();
    }

    public static final Source elapsedRealtime = () -> Long.valueOf(SystemClock.elapsedRealtime());

    private Clocks() {
    }
}
