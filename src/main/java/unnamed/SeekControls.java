/*
 * Bundles Now Playing's transport state into one immutable value: flags for what can be done, seek
 * details, button and toggle states, a step length, a rating and an optional speed. Every field is
 * final and set once by the constructor, so equality and the hash stay fixed for each instance.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * Now Playing's transport view (nptransport_view), which np_grid_progress and np_grid_mini_player take back.
 */
public final class SeekControls {
    /**
     * Four capability flags that are compared directly in equals.
     */
    public final boolean seekable;
    public final boolean canPlay;
    public final boolean canShuffle;
    public final boolean canRepeat;
    public final PlaybackOptions seekInfo;
    public final ButtonStates buttons;
    public final SkipButtonState back;
    public final SkipButtonState forward;
    public final SeekMode seekMode;
    /**
     * Step length in milliseconds, taken as given: the constructor does no range check.
     */
    public final long stepMs;
    public final ToggleState rewind;
    public final ToggleState fastForward;
    public final ScrollDirection rating;
    /**
     * Boxed Double, so a missing speed can be null. It takes part in equals through
     * Objects.equals, so null matches only null.
     */
    public final Double speed;

    /**
     * Stores every argument as passed, with no copying, defaulting or null checks. Nested objects
     * keep their own equality rules.
     */
    public SeekControls(boolean seekable, boolean canPlay, boolean canShuffle, boolean canRepeat, PlaybackOptions seekInfo,
            ButtonStates buttons, SkipButtonState back, SkipButtonState forward, SeekMode seekMode, long stepMs,
            ToggleState rewind, ToggleState fastForward, ScrollDirection rating, Double speed) {
        this.seekable = seekable;
        this.canPlay = canPlay;
        this.canShuffle = canShuffle;
        this.canRepeat = canRepeat;
        this.seekInfo = seekInfo;
        this.buttons = buttons;
        this.back = back;
        this.forward = forward;
        this.seekMode = seekMode;
        this.stepMs = stepMs;
        this.rewind = rewind;
        this.fastForward = fastForward;
        this.rating = rating;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekControls)) {
            return false;
        }
        SeekControls that = (SeekControls) other;
        // Primitive fields and the seekMode enum compare with ==. The rating also compares by
        // identity. Object fields use Objects.equals, so two nulls are equal.
        return seekable == that.seekable
                && canPlay == that.canPlay
                && canShuffle == that.canShuffle
                && canRepeat == that.canRepeat
                && Objects.equals(seekInfo, that.seekInfo)
                && Objects.equals(buttons, that.buttons)
                && Objects.equals(back, that.back)
                && Objects.equals(forward, that.forward)
                && seekMode == that.seekMode
                && stepMs == that.stepMs
                && Objects.equals(rewind, that.rewind)
                && Objects.equals(fastForward, that.fastForward)
                && rating == that.rating
                && Objects.equals(speed, that.speed);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, with booleans and stepMs boxed.
        // Equal controls therefore always give equal hashes.
        return Objects.hash(seekable, canPlay, canShuffle, canRepeat, seekInfo, buttons, back, forward, seekMode, stepMs,
                rewind, fastForward, rating, speed);
    }
}
