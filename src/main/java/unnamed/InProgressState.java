/*
 * Immutable value pairing the latest event marker with a direction, with equality over both fields
 * and a toString of the form InProgress(latestEvent=..., direction=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InProgressState extends w22 {

    public final i22 latestEvent;
    public final int direction;

    public InProgressState(i22 eventMarker, int direction) {
        this.latestEvent = eventMarker;
        this.direction = direction;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same class. latestEvent is compared with Intrinsics.areEqual, while hashCode
            // calls latestEvent.hashCode() directly.
            return obj != null && InProgressState.class == obj.getClass() && this.direction == ((InProgressState) obj).direction && Intrinsics.areEqual(this.latestEvent, ((InProgressState) obj).latestEvent);
        }
        return true;
    }

    public final int hashCode() {
        // Hash is the event's hash plus 31 times the direction; for example, direction 2 adds 62.
        return this.latestEvent.hashCode() + (this.direction * 31);
    }

    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=" + this.direction + ")";
    }
}
