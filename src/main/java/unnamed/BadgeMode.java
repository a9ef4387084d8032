/*
 * An immutable value of three flags, compared field by field, so two badge modes with the same
 * flags are equal and hash alike; toString names each flag with its value.
 */
package unnamed;

/**
 * The video badge on Now Playing: whether video is active, whether the video is showing, and whether the listener can switch between audio and video.
 */
public final class BadgeMode {
    public final boolean videoActive;
    public final boolean showingVideo;
    public final boolean canSwitch;

    public BadgeMode(boolean videoActive, boolean showingVideo, boolean canSwitch) {
        this.videoActive = videoActive;
        this.showingVideo = showingVideo;
        this.canSwitch = canSwitch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeMode)) {
            return false;
        }
        BadgeMode other = (BadgeMode) obj;
        // Equality uses all three flags, the same ones hashCode folds in, so equal modes always
        // share a hash.
        return this.videoActive == other.videoActive
                && this.showingVideo == other.showingVideo
                && this.canSwitch == other.canSwitch;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with multiplier 31; for example true, false, true
        // gives ((1231 * 31) + 1237) * 31 + 1231 = 1222569.
        int result = Boolean.hashCode(this.videoActive);
        result = result * 31 + Boolean.hashCode(this.showingVideo);
        result = result * 31 + Boolean.hashCode(this.canSwitch);
        return result;
    }

    @Override
    public final String toString() {
        return "BadgeMode(videoActive=" + this.videoActive + ", showingVideo=" + this.showingVideo + ", canSwitch=" + this.canSwitch + ")";
    }
}
