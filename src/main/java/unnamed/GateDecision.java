/*
 * Pairs the item to show with the time to recheck it, with equality and hashing over both that
 * accept null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GateDecision {
    public NowPlaying shown;
    public Timestamp recheckAtMs;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GateDecision)) return false;
        GateDecision otherDecision = (GateDecision) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.shown, otherDecision.shown)) return false;
        if (!Intrinsics.areEqual(this.recheckAtMs, otherDecision.recheckAtMs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int shownHash = this.shown == null ? 0 : this.shown.hashCode();
        // Hashes the millis field rather than calling the Timestamp's own hashCode, with 0 for
        // null.
        int recheckAtMsHash = this.recheckAtMs == null ? 0 : Long.hashCode(this.recheckAtMs.millis);
        return shownHash * 31 + recheckAtMsHash;
    }

    @Override
    public final String toString() {
        NowPlaying nowPlaying = this.shown;
        Timestamp nowMs = this.recheckAtMs;
        return "GateDecision(shown=" + nowPlaying + ", recheckAtMs=" + nowMs + ")";
    }

}
