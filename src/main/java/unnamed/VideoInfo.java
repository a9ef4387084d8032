package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * How Now Playing shows the video chrome: video on screen, controls shown, switchable between audio and video (the core's canSwitch), audio only, video preferred over art, the audio/video switch shown, the seek key pending while the video layout is active, the clock hidden, and whether the item buffers.
 */
public final class VideoInfo {
    public final boolean video;
    public final boolean controls;
    public final boolean playing;
    public final boolean audioOnly;
    public final boolean preferVideo;
    public final boolean showSwitch;
    public final String pendingKey;
    public final boolean hidesClock;

    /** Whether the item buffers: the video page shows its loading dots then. */
    public final boolean buffering;

    /** Whether caption cues show over the picture: only while video shows. */
    public final boolean showCues;

    /** The playback error the video page shows; no state the constructor takes sets it. */
    public final String errorMessage = null;

    /** Whether buffering shows the upsell; no state the constructor takes sets it. */
    public final boolean hasUpsell = false;

    public VideoInfo(boolean video, boolean controls, boolean playing, boolean audioOnly, boolean preferVideo, boolean showSwitch, String pendingKey, boolean hidesClock, boolean buffering) {
        this.video = video;
        this.controls = controls;
        this.playing = playing;
        this.audioOnly = audioOnly;
        this.preferVideo = preferVideo;
        this.showSwitch = showSwitch;
        this.pendingKey = pendingKey;
        this.hidesClock = hidesClock;
        this.buffering = buffering;
        this.showCues = video && !audioOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) obj;
        return this.video == other.video
                && this.controls == other.controls
                && this.playing == other.playing
                && this.audioOnly == other.audioOnly
                && this.preferVideo == other.preferVideo
                && this.showSwitch == other.showSwitch
                && Intrinsics.areEqual(this.pendingKey, other.pendingKey)
                && this.hidesClock == other.hidesClock
                && this.buffering == other.buffering;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.video);
        result = result * 31 + Boolean.hashCode(this.controls);
        result = result * 31 + Boolean.hashCode(this.playing);
        result = result * 31 + Boolean.hashCode(this.audioOnly);
        result = result * 31 + Boolean.hashCode(this.preferVideo);
        result = result * 31 + Boolean.hashCode(this.showSwitch);
        result = result * 31 + (this.pendingKey == null ? 0 : this.pendingKey.hashCode());
        result = result * 31 + Boolean.hashCode(this.hidesClock);
        result = result * 31 + Boolean.hashCode(this.buffering);
        return result;
    }

    @Override
    public final String toString() {
        return "VideoInfo(video=" + this.video + ", controls=" + this.controls + ", playing=" + this.playing + ", audioOnly=" + this.audioOnly + ", preferVideo=" + this.preferVideo + ", showSwitch=" + this.showSwitch + ", pendingKey=" + this.pendingKey + ", hidesClock=" + this.hidesClock + ", buffering=" + this.buffering + ")";
    }
}
