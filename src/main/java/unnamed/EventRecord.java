/*
 * Holds one event's name, timestamp and type; knownTypes is a shared read-only set of two type
 * names, not checked by the constructor.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EventRecord {
    public final String name;
    public final long timestamp;
    public final String type;

    public static final Set knownTypes = SetsKt.setOf(new String[]{"touch", "EMP_PLAY"});

    public EventRecord(long timestamp, String name, String type) {
        this.timestamp = timestamp;
        this.name = name;
        this.type = type;
    }
}
