/*
 * Immutable snapshot of eight playback display facts, with value equality, hashing and a labelled
 * string over all of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransportFacts {

    /**
     * equals tolerates null here, but hashCode dereferences it, so hashing needs a non-null label.
     */
    public final String categoryLabel;
    public final long durationMs;
    public final boolean showsAlarmButtons;
    public final boolean positionKnownAndNotFailed;
    public final boolean showsPlayingIndicator;
    /**
     * Compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
     * Double.hashCode.
     */
    public final double shownSpeed;
    public final boolean skipping;
    public final boolean launchHolding;

    public TransportFacts(String categoryLabel, long durationMs,
                          boolean showsAlarmButtons, boolean positionKnownAndNotFailed,
                          boolean showsPlayingIndicator, double shownSpeed,
                          boolean skipping, boolean launchHolding) {
        // No argument is checked; each is stored as given.
        this.categoryLabel = categoryLabel;
        this.durationMs = durationMs;
        this.showsAlarmButtons = showsAlarmButtons;
        this.positionKnownAndNotFailed = positionKnownAndNotFailed;
        this.showsPlayingIndicator = showsPlayingIndicator;
        this.shownSpeed = shownSpeed;
        this.skipping = skipping;
        this.launchHolding = launchHolding;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test accepts only TransportFacts itself.
        if (!(other instanceof TransportFacts)) return false;
        TransportFacts that = (TransportFacts) other;
        // Intrinsics.areEqual treats two null labels as equal.
        return Intrinsics.areEqual(this.categoryLabel, that.categoryLabel)
                && this.durationMs == that.durationMs
                && this.showsAlarmButtons == that.showsAlarmButtons
                && this.positionKnownAndNotFailed == that.positionKnownAndNotFailed
                && this.showsPlayingIndicator == that.showsPlayingIndicator
                && Double.compare(this.shownSpeed, that.shownSpeed) == 0
                && this.skipping == that.skipping
                && this.launchHolding == that.launchHolding;
    }

    @Override
    public int hashCode() {
        // Each field is folded in declaration order as h * 31 plus the field hash, so reordering
        // the steps changes every hash.
        int h = this.categoryLabel.hashCode();
        h = h * 31 + Long.hashCode(this.durationMs);
        h = h * 31 + Boolean.hashCode(this.showsAlarmButtons);
        h = h * 31 + Boolean.hashCode(this.positionKnownAndNotFailed);
        h = h * 31 + Boolean.hashCode(this.showsPlayingIndicator);
        h = h * 31 + Double.hashCode(this.shownSpeed);
        h = h * 31 + Boolean.hashCode(this.skipping);
        h = h * 31 + Boolean.hashCode(this.launchHolding);
        return h;
    }

    @Override
    public String toString() {
        String categoryLabel = this.categoryLabel;
        // The duration prints as unsigned: a stored -1 shows as 18446744073709551615 rather than
        // -1.
        String durationStr = Long.toUnsignedString(this.durationMs);
        boolean alarm = this.showsAlarmButtons;
        boolean known = this.positionKnownAndNotFailed;
        boolean playing = this.showsPlayingIndicator;
        double speed = this.shownSpeed;
        boolean skipping = this.skipping;
        boolean launch = this.launchHolding;
        // Some labels differ from the field names (alarmButtons, positionKnown, showsPlaying), so
        // anything that matches on this text must use these labels.
        return "TransportFacts(category=" + categoryLabel +
                ", durationMs=" + durationStr +
                ", alarmButtons=" + alarm +
                ", positionKnown=" + known +
                ", showsPlaying=" + playing +
                ", shownSpeed=" + speed +
                ", skipping=" + skipping +
                ", launchHolding=" + launch + ")";
    }
}
