/*
 * Immutable value record of five flags telling which transport buttons show. Two records are
 * equal, and hash alike, exactly when all five flags match.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * which transport buttons Now Playing shows (SeekControls.buttons).
 */
public final class ButtonStates {
    public final boolean playVisible;
    public final boolean pauseVisible;
    public final boolean stopVisible;
    public final boolean nextVisible;
    public final boolean previousVisible;

    /**
     * Arguments go in the order play, pause, stop, next, previous. Positional callers must keep
     * that order or the buttons swap.
     */
    public ButtonStates(boolean playVisible, boolean pauseVisible, boolean stopVisible, boolean nextVisible,
            boolean previousVisible) {
        this.playVisible = playVisible;
        this.pauseVisible = pauseVisible;
        this.stopVisible = stopVisible;
        this.nextVisible = nextVisible;
        this.previousVisible = previousVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonStates)) {
            return false;
        }
        ButtonStates that = (ButtonStates) other;
        // Compares all five flags with plain ==, so separate instances with the same flags are
        // equal.
        return playVisible == that.playVisible
                && pauseVisible == that.pauseVisible
                && stopVisible == that.stopVisible
                && nextVisible == that.nextVisible
                && previousVisible == that.previousVisible;
    }

    @Override
    public int hashCode() {
        // Boxes the five flags in the same order as equals, so equal records give equal hashes and
        // can key hash maps.
        return Objects.hash(playVisible, pauseVisible, stopVisible, nextVisible, previousVisible);
    }
}
