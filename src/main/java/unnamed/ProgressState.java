/*
 * Immutable snapshot of a progress bar with value equality: the position, fraction and flags,
 * three text labels, optional scrub values and a record of what the numbers were computed for. The
 * twelve-argument constructor lets a caller pass a bitmask in place of chosen arguments and
 * forwards to the eleven-argument one. equals, hashCode and toString each cover all eleven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Now Playing progress bar: position in ms and as a fraction, playing, buffering, the elapsed, remaining and duration labels, live, the label and fraction shown while scrubbing (null when not scrubbing), and the ticker's record.
 */
public final class ProgressState {
    public final long positionMs;
    /**
     * No range is enforced here; the value is taken as given.
     */
    public final float fraction;
    public final boolean playing;
    public final boolean buffering;
    public final String elapsedLabel;
    public final String remainingLabel;
    public final String durationLabel;
    public final boolean live;
    public final String hoverLabel;
    public final Float hoverFraction;
    /**
     * May be null, either when passed as null or when bit 0x400 of defaults is set.
     */
    public final ProgressRecord record;

    public ProgressState(long positionMs, float fraction, boolean playing, boolean buffering, String elapsedLabel, String remainingLabel, String durationLabel, boolean live, String hoverLabel, Float hoverFraction, ProgressRecord record) {
        this.positionMs = positionMs;
        this.fraction = fraction;
        this.playing = playing;
        this.buffering = buffering;
        this.elapsedLabel = elapsedLabel;
        this.remainingLabel = remainingLabel;
        this.durationLabel = durationLabel;
        this.live = live;
        this.hoverLabel = hoverLabel;
        this.hoverFraction = hoverFraction;
        this.record = record;
    }

    /**
     * Each set bit of defaults replaces the matching argument, in field order from bit 0: 0 and
     * false for the numbers and flags, "" for the three labels, null for the rest.
     */
    public ProgressState(long positionMs, float fraction, boolean playing, boolean buffering, String elapsedLabel, String remainingLabel, String durationLabel, boolean live, String hoverLabel, Float hoverFraction, ProgressRecord record, int defaults) {
        // Each test reads one bit and substitutes a fixed default. For example, defaults 0x300
        // sets bits 8 and 9, so hoverLabel and hoverFraction become null and the other nine
        // arguments pass through; 0x7FF resets all eleven; 0 changes nothing.
        this((defaults & 0x1) != 0 ? 0L : positionMs, (defaults & 0x2) != 0 ? 0.0F : fraction,
                (defaults & 0x4) != 0 ? false : playing, (defaults & 0x8) != 0 ? false : buffering,
                (defaults & 0x10) != 0 ? "" : elapsedLabel, (defaults & 0x20) != 0 ? "" : remainingLabel,
                (defaults & 0x40) != 0 ? "" : durationLabel, (defaults & 0x80) != 0 ? false : live,
                (defaults & 0x100) != 0 ? null : hoverLabel, (defaults & 0x200) != 0 ? null : hoverFraction,
                (defaults & 0x400) != 0 ? null : record);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressState)) {
            return false;
        }
        ProgressState other = (ProgressState) obj;
        // Float.compare is used instead of ==, so a NaN fraction equals itself and 0.0f differs
        // from -0.0f, which matches Float.hashCode below.
        return this.positionMs == other.positionMs
                && Float.compare(this.fraction, other.fraction) == 0
                && this.playing == other.playing
                && this.buffering == other.buffering
                && Intrinsics.areEqual(this.elapsedLabel, other.elapsedLabel)
                && Intrinsics.areEqual(this.remainingLabel, other.remainingLabel)
                && Intrinsics.areEqual(this.durationLabel, other.durationLabel)
                && this.live == other.live
                && Intrinsics.areEqual(this.hoverLabel, other.hoverLabel)
                && Intrinsics.areEqual(this.hoverFraction, other.hoverFraction)
                && Intrinsics.areEqual(this.record, other.record);
    }

    @Override
    public final int hashCode() {
        // The fold starts from 0 and multiplies by 31 before adding each field's hash, in the same
        // order as the fields.
        int result = 0;
        result = result * 31 + Long.hashCode(this.positionMs);
        result = result * 31 + Float.hashCode(this.fraction);
        result = result * 31 + Boolean.hashCode(this.playing);
        result = result * 31 + Boolean.hashCode(this.buffering);
        result = result * 31 + (this.elapsedLabel == null ? 0 : this.elapsedLabel.hashCode());
        result = result * 31 + (this.remainingLabel == null ? 0 : this.remainingLabel.hashCode());
        result = result * 31 + (this.durationLabel == null ? 0 : this.durationLabel.hashCode());
        result = result * 31 + Boolean.hashCode(this.live);
        result = result * 31 + (this.hoverLabel == null ? 0 : this.hoverLabel.hashCode());
        // The boxed Float uses Float's hashCode, which agrees with the Float.equals behind
        // areEqual.
        result = result * 31 + (this.hoverFraction == null ? 0 : this.hoverFraction.hashCode());
        result = result * 31 + (this.record == null ? 0 : this.record.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null labels, scrub values and the record print as "null".
        return "ProgressState(positionMs=" + this.positionMs + ", fraction=" + this.fraction + ", playing=" + this.playing + ", buffering=" + this.buffering + ", elapsedLabel=" + this.elapsedLabel + ", remainingLabel=" + this.remainingLabel + ", durationLabel=" + this.durationLabel + ", live=" + this.live + ", hoverLabel=" + this.hoverLabel + ", hoverFraction=" + this.hoverFraction + ", record=" + this.record + ")";
    }
}
