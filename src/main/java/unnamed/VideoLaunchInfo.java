/*
 * Immutable value for the Now Playing video launch offer. Its six fields are set once in the
 * constructor, and equals, hashCode and toString each cover all six in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The video launch offer on Now Playing: station name, whether a launch is offered, playing, the video flag, the current query, and whether the core launches the video.
 */
public final class VideoLaunchInfo {
    public final String station;
    public final boolean offered;
    public final boolean playing;
    public final boolean videoFlag;
    public final String query;
    public final boolean launchVideo;

    public VideoLaunchInfo(String station, boolean offered, boolean playing, boolean videoFlag, String query, boolean launchVideo) {
        this.station = station;
        this.offered = offered;
        this.playing = playing;
        this.videoFlag = videoFlag;
        this.query = query;
        this.launchVideo = launchVideo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoLaunchInfo)) {
            return false;
        }
        VideoLaunchInfo other = (VideoLaunchInfo) obj;
        // The nullable strings go through Intrinsics.areEqual, so two nulls match and a null never
        // matches a non-null string. The booleans compare directly with ==.
        return Intrinsics.areEqual(this.station, other.station)
                && this.offered == other.offered
                && this.playing == other.playing
                && this.videoFlag == other.videoFlag
                && Intrinsics.areEqual(this.query, other.query)
                && this.launchVideo == other.launchVideo;
    }

    @Override
    public final int hashCode() {
        // Starts at 0 and folds in each field as result * 31 + hash, where a null string counts 0
        // and a boolean gives 1231 for true and 1237 for false. For example, with station null and
        // offered false, the first two steps give 0 and then 1237.
        int result = 0;
        result = result * 31 + (this.station == null ? 0 : this.station.hashCode());
        result = result * 31 + Boolean.hashCode(this.offered);
        result = result * 31 + Boolean.hashCode(this.playing);
        result = result * 31 + Boolean.hashCode(this.videoFlag);
        result = result * 31 + (this.query == null ? 0 : this.query.hashCode());
        result = result * 31 + Boolean.hashCode(this.launchVideo);
        return result;
    }

    @Override
    public final String toString() {
        // Names every field in constructor order, so the text lines up with the equals and
        // hashCode order.
        return "VideoLaunchInfo(station=" + this.station + ", offered=" + this.offered + ", playing=" + this.playing + ", videoFlag=" + this.videoFlag + ", query=" + this.query + ", launchVideo=" + this.launchVideo + ")";
    }
}
