/*
 * Value object for the video view's display state: nine flags, a recheck timestamp that may be
 * null, and a fade duration, with field-by-field equality, a matching hash and a debug string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewState {
    public final boolean canSwitch;
    public final boolean controls;
    public final boolean fades;
    public final long fadeMs;
    public final boolean holdsPage;
    public final boolean mounted;
    public final boolean press;
    public final Timestamp recheckAtMs;
    public final boolean audioMode;
    public final boolean hidesClock;
    public final boolean video;

    /**
     * Parameters follow the order that equals, hashCode and toString use, not the order in which
     * the fields are declared.
     */
    public VideoViewState(final boolean video, final boolean controls, final boolean canSwitch, final boolean audioMode, final Timestamp recheckAtMs, final boolean press, final boolean fades, final long fadeMs, final boolean mounted, final boolean holdsPage, final boolean hidesClock) {
        this.video = video;
        this.controls = controls;
        this.canSwitch = canSwitch;
        this.audioMode = audioMode;
        this.recheckAtMs = recheckAtMs;
        this.press = press;
        this.fades = fades;
        this.fadeMs = fadeMs;
        this.mounted = mounted;
        this.holdsPage = holdsPage;
        this.hidesClock = hidesClock;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoViewState)) {
            return false;
        }
        VideoViewState other = (VideoViewState) o;
        // Fields are compared in constructor order, stopping at the first difference; only
        // recheckAtMs goes through null-safe equality, since it may be null.
        if (this.video != other.video) {
            return false;
        }
        if (this.controls != other.controls) {
            return false;
        }
        if (this.canSwitch != other.canSwitch) {
            return false;
        }
        if (this.audioMode != other.audioMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recheckAtMs, other.recheckAtMs)) {
            return false;
        }
        if (this.press != other.press) {
            return false;
        }
        if (this.fades != other.fades) {
            return false;
        }
        if (this.fadeMs != other.fadeMs) {
            return false;
        }
        if (this.mounted != other.mounted) {
            return false;
        }
        if (this.holdsPage != other.holdsPage) {
            return false;
        }
        return this.hidesClock == other.hidesClock;
    }

    public final int hashCode() {
        // The hash chains fields in the same order as equals, with multiplier 31; the first four
        // flags are folded here before the timestamp is added.
        int result = CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashBoolean(Boolean.hashCode(this.video) * 31, 31, this.controls), 31, this.canSwitch), 31, this.audioMode);
        Timestamp recheckAt = this.recheckAtMs;
        // The timestamp contributes Long.hashCode of its millis, or 0 when it is null, and fadeMs
        // is folded in as a long; hidesClock is added last without a further multiply.
        return Boolean.hashCode(this.hidesClock) + CommonUtils.hashBoolean(CommonUtils.hashBoolean(CommonUtils.hashLong(CommonUtils.hashBoolean(CommonUtils.hashBoolean((result + (recheckAt == null ? 0 : Long.hashCode(recheckAt.millis))) * 31, 31, this.press), 31, this.fades), 31, this.fadeMs), 31, this.mounted), 31, this.holdsPage);
    }

    public final String toString() {
        boolean video = this.video;
        boolean controls = this.controls;
        boolean canSwitch = this.canSwitch;
        boolean audioMode = this.audioMode;
        Timestamp timestamp = this.recheckAtMs;
        boolean press = this.press;
        boolean fades = this.fades;
        // fadeMs is rendered through Timestamp.format, whereas recheckAtMs is appended through its
        // own toString.
        String fadeMsText = Timestamp.format(this.fadeMs);
        boolean mounted = this.mounted;
        boolean holdsPage = this.holdsPage;
        boolean hidesClock = this.hidesClock;
        // The text starts with "VideoView(", not with the class name.
        StringBuilder builder = new StringBuilder("VideoView(video=");
        builder.append(video);
        builder.append(", controls=");
        builder.append(controls);
        builder.append(", canSwitch=");
        // Writes canSwitch, then the audioMode label and value, then the recheckAtMs label,
        // keeping the same field order as elsewhere.
        CommonUtils.appendBooleans(builder, canSwitch, ", audioMode=", audioMode, ", recheckAtMs=");
        builder.append(timestamp);
        builder.append(", press=");
        builder.append(press);
        builder.append(", fades=");
        builder.append(fades);
        builder.append(", fadeMs=");
        builder.append(fadeMsText);
        builder.append(", mounted=");
        CommonUtils.appendBooleans(builder, mounted, ", holdsPage=", holdsPage, ", hidesClock=");
        // Closes the text with hidesClock followed by ")".
        return CommonUtils.appendBooleanAndString(builder, hidesClock, ")");
    }
}
