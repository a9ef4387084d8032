/*
 * Immutable value holding an event id, a timestamp, an event type and an optional view structure,
 * with value-based equality, hashing and a readable string form. Two events are equal only when
 * all four fields match.
 */
package unnamed;

import androidx.compose.ui.platform.coreshims.ViewStructureCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long timestamp;
    public final ContentCaptureEventType type;
    public final ViewStructureCompat structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, ContentCaptureEventType type, ViewStructureCompat structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentCaptureEvent that)) return false;
        // type is compared by reference, while structureCompat uses Kotlin's null-safe equality,
        // so two events whose structures are both null still match.
        return this.eventId == that.eventId
                && this.timestamp == that.timestamp
                && this.type == that.type
                && Intrinsics.areEqual(this.structureCompat, that.structureCompat);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(eventId);
        // The id hash is multiplied by 31 before the timestamp is folded in, then type is added
        // and the sum is multiplied by 31 again; a null structure adds 0.
        result = CommonUtils.hashLong(result * 31, 31, timestamp);
        result = (this.type.hashCode() + result) * 31;
        ViewStructureCompat s = this.structureCompat;
        result = result + (s == null ? 0 : s.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ContentCaptureEvent(id=" + eventId + ", timestamp=" + timestamp
                + ", type=" + type + ", structureCompat=" + structureCompat + ")";
    }
}
