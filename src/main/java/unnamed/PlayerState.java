package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class PlayerState {
    public boolean playbackOptions;
    public boolean transportControls;
    public boolean skipForward;
    public boolean skipBack;
    public PlaybackOptions status;
    public TransportControls shuffle;
    public SkipButtonState repeat;
    public SkipButtonState scrollDirection;
    public PlaybackStatus progress;
    public long isPlaying;
    public ToggleState isPaused;
    public ToggleState isBuffering;
    public ScrollDirection isLive;
    public Double position;

    public PlayerState() {
    }

    public PlayerState(boolean playbackOptions, boolean transportControls, boolean skipForward, boolean skipBack, PlaybackOptions status, TransportControls shuffle, SkipButtonState repeat, SkipButtonState scrollDirection, PlaybackStatus progress, long isPlaying, ToggleState isPaused, ToggleState isBuffering, ScrollDirection isLive, Double position) {
        this.playbackOptions = playbackOptions;
        this.transportControls = transportControls;
        this.skipForward = skipForward;
        this.skipBack = skipBack;
        this.status = status;
        this.shuffle = shuffle;
        this.repeat = repeat;
        this.scrollDirection = scrollDirection;
        this.progress = progress;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.isBuffering = isBuffering;
        this.isLive = isLive;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState that = (PlayerState) other;
        return Objects.equals(playbackOptions, that.playbackOptions)
                && Objects.equals(transportControls, that.transportControls)
                && Objects.equals(skipForward, that.skipForward)
                && Objects.equals(skipBack, that.skipBack)
                && Objects.equals(status, that.status)
                && Objects.equals(shuffle, that.shuffle)
                && Objects.equals(repeat, that.repeat)
                && Objects.equals(scrollDirection, that.scrollDirection)
                && Objects.equals(progress, that.progress)
                && Objects.equals(isPlaying, that.isPlaying)
                && Objects.equals(isPaused, that.isPaused)
                && Objects.equals(isBuffering, that.isBuffering)
                && Objects.equals(isLive, that.isLive)
                && Objects.equals(position, that.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playbackOptions, transportControls, skipForward, skipBack, status, shuffle, repeat, scrollDirection, progress, isPlaying, isPaused, isBuffering, isLive, position);
    }
}
