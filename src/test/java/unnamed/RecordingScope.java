package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** A telemetry scope for tests: runs callbacks at once and keeps the BI and operational events it is handed. */
class RecordingScope implements Scope {
    final List<BiEvent> biEvents = new ArrayList<>();
    final List<OperationalEvent> results = new ArrayList<>();

    public void reportEvent(long value, String metric) { }
    public void dispatchCallback(Function0 callback) { callback.invoke(); }
    public void dispatchListener(BiEvent event) { biEvents.add(event); }
    public void dispatchResult(OperationalEvent event) { results.add(event); }
    public String getSessionId() { return "session"; }
    public TextRecord fetchReferrer(String key) { return null; }
    public void recordEvent(String category, String key) { }
}
