package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The telemetry recorder a holder starts with (SharedInstances.DEFAULT) until the app's own recorder
 * is handed in: it records nothing, runs no callbacks and knows no session or referrer.
 */
public final class SharedHolder implements Scope {
    @Override
    public void reportEvent(long value, String metric) {
    }

    @Override
    public void dispatchCallback(Function0 callback) {
    }

    @Override
    public void dispatchListener(BiEvent event) {
    }

    @Override
    public void dispatchResult(OperationalEvent event) {
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public TextRecord fetchReferrer(String key) {
        return null;
    }

    @Override
    public void recordEvent(String category, String key) {
    }
}
