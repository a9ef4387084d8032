/*
 * An immutable value object for one operational event: a name, a kind, component and subcomponent
 * strings, two Timestamps and three id strings. equals, hashCode and toString all cover the same
 * nine fields, so two events built from equal parts act as equal keys. withPlaybackSessionId is
 * the one way to derive a changed event; it copies every other field into a new instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OperationalEvent {

    public final String name;
    public final EventKind kind;
    public final String component;
    public final String subcomponent;
    /**
     * In hashCode, a Timestamp adds only the hash of its millis value.
     */
    public final Timestamp count;
    public final Timestamp timerMs;
    public final String requestId;
    public final String contentId;
    public final String playbackSessionId;

    /**
     * Only kind is null-checked here. A null name is accepted, but hashCode and
     * withPlaybackSessionId then throw NullPointerException.
     */
    public OperationalEvent(String name, EventKind kind, String component, String subcomponent, Timestamp count, Timestamp timerMs, String requestId, String contentId, String playbackSessionId) {
        kind.getClass();
        this.name = name;
        this.kind = kind;
        this.component = component;
        this.subcomponent = subcomponent;
        this.count = count;
        this.timerMs = timerMs;
        this.requestId = requestId;
        this.contentId = contentId;
        this.playbackSessionId = playbackSessionId;
    }

    /**
     * The source event is left unchanged; the new session id may be null.
     */
    public static OperationalEvent withPlaybackSessionId(OperationalEvent operationalEvent, String playbackSessionId) {
        String name = operationalEvent.name;
        EventKind kind = operationalEvent.kind;
        String component = operationalEvent.component;
        String subcomponent = operationalEvent.subcomponent;
        Timestamp count = operationalEvent.count;
        Timestamp timerMs = operationalEvent.timerMs;
        String requestId = operationalEvent.requestId;
        String contentId = operationalEvent.contentId;
        // These checks throw NullPointerException before the copy is made if name or kind is null.
        name.getClass();
        kind.getClass();
        return new OperationalEvent(name, kind, component, subcomponent, count, timerMs, requestId, contentId, playbackSessionId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationalEvent)) {
            return false;
        }
        OperationalEvent operationalEvent = (OperationalEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields that are both absent
        // match.
        if (!Intrinsics.areEqual(this.name, operationalEvent.name)) {
            return false;
        }
        // kind is compared by identity; every other field goes through Intrinsics.areEqual.
        if (this.kind != operationalEvent.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.component, operationalEvent.component)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subcomponent, operationalEvent.subcomponent)) {
            return false;
        }
        // Timestamps are compared with their own equals but hashed by millis, so the two agree
        // only if equal Timestamps share a millis value.
        if (!Intrinsics.areEqual(this.count, operationalEvent.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timerMs, operationalEvent.timerMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, operationalEvent.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, operationalEvent.contentId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.playbackSessionId, operationalEvent.playbackSessionId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, and a null adds 0. With every
        // optional field null, the result is (kind.hashCode() + 31 * name.hashCode()) * 31^7.
        int kindHash = (this.kind.hashCode() + (this.name.hashCode() * 31)) * 31;
        String component = this.component;
        int componentHash = (kindHash + (component == null ? 0 : component.hashCode())) * 31;
        String subcomponent = this.subcomponent;
        int subcomponentHash = (componentHash + (subcomponent == null ? 0 : subcomponent.hashCode())) * 31;
        Timestamp count = this.count;
        // count and timerMs contribute only the hash of their millis value.
        int countHash = (subcomponentHash + (count == null ? 0 : Long.hashCode(count.millis))) * 31;
        Timestamp timerMs = this.timerMs;
        int timerHash = (countHash + (timerMs == null ? 0 : Long.hashCode(timerMs.millis))) * 31;
        String requestId = this.requestId;
        int requestHash = (timerHash + (requestId == null ? 0 : requestId.hashCode())) * 31;
        String contentId = this.contentId;
        int contentHash = (requestHash + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String playbackSessionId = this.playbackSessionId;
        return contentHash + (playbackSessionId != null ? playbackSessionId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with "Operational(". Null fields print as "null", and Timestamps print
        // through their own toString.
        StringBuilder builder = new StringBuilder("Operational(name=");
        builder.append(this.name);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", component=");
        builder.append(this.component).append(", subcomponent=").append(this.subcomponent).append(", count=");
        builder.append(this.count);
        builder.append(", timerMs=");
        builder.append(this.timerMs);
        builder.append(", requestId=");
        builder.append(this.requestId).append(", contentId=").append(this.contentId).append(", playbackSessionId=");
        return builder.append(this.playbackSessionId).append(")").toString();
    }
}
