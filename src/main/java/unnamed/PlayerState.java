/*
 * Gathers the player's transport status, position, toggles and nested options into public mutable
 * fields, and compares instances by all fourteen of them. The fields are filled either by the full
 * constructor or one by one after the no-argument constructor.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class PlayerState {
    public boolean isPlaying;
    public boolean isPaused;
    public boolean isBuffering;
    public boolean isLive;
    public PlaybackOptions playbackOptions;
    public TransportControls transportControls;
    public SkipButtonState skipForward;
    public SkipButtonState skipBack;
    public PlaybackStatus status;
    public long position;
    public ToggleState shuffle;
    public ToggleState repeat;
    public ScrollDirection scrollDirection;
    public Double progress;

    /**
     * Leaves the booleans false, position 0 and every reference null, including status and
     * progress.
     */
    public PlayerState() {
    }

    public PlayerState(boolean isPlaying, boolean isPaused, boolean isBuffering, boolean isLive, PlaybackOptions playbackOptions, TransportControls transportControls, SkipButtonState skipForward, SkipButtonState skipBack, PlaybackStatus status, long position, ToggleState shuffle, ToggleState repeat, ScrollDirection scrollDirection, Double progress) {
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.isBuffering = isBuffering;
        this.isLive = isLive;
        this.playbackOptions = playbackOptions;
        this.transportControls = transportControls;
        this.skipForward = skipForward;
        this.skipBack = skipBack;
        this.status = status;
        this.position = position;
        this.shuffle = shuffle;
        this.repeat = repeat;
        this.scrollDirection = scrollDirection;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is not final, so instanceof also admits subclass instances here, and any extra
        // fields they have play no part in the comparison.
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState that = (PlayerState) other;
        // playbackOptions compares through PlaybackOptions.equals, which also covers the six
        // fields its constructor never sets. progress is a nullable Double, so null equals null,
        // and Double.equals counts NaN equal to NaN.
        return Objects.equals(isPlaying, that.isPlaying)
                && Objects.equals(isPaused, that.isPaused)
                && Objects.equals(isBuffering, that.isBuffering)
                && Objects.equals(isLive, that.isLive)
                && Objects.equals(playbackOptions, that.playbackOptions)
                && Objects.equals(transportControls, that.transportControls)
                && Objects.equals(skipForward, that.skipForward)
                && Objects.equals(skipBack, that.skipBack)
                && Objects.equals(status, that.status)
                && Objects.equals(position, that.position)
                && Objects.equals(shuffle, that.shuffle)
                && Objects.equals(repeat, that.repeat)
                && Objects.equals(scrollDirection, that.scrollDirection)
                && Objects.equals(progress, that.progress);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields as equals in one Objects.hash call; a null status or
        // progress counts as 0.
        return Objects.hash(isPlaying, isPaused, isBuffering, isLive, playbackOptions, transportControls, skipForward, skipBack, status, position, shuffle, repeat, scrollDirection, progress);
    }
}
