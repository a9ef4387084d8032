/*
 * Holds five flags from the native core that say which transport commands are available: play,
 * pause, next, previous and seek. The flags are compared and hashed as a whole.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TransportControls {
    public boolean canPlay;
    public boolean canPause;
    public boolean canNext;
    public boolean canPrevious;
    public boolean canSeek;

    public TransportControls(boolean canPlay, boolean canPause, boolean canNext, boolean canPrevious, boolean canSeek) {
        this.canPlay = canPlay;
        this.canPause = canPause;
        this.canNext = canNext;
        this.canPrevious = canPrevious;
        this.canSeek = canSeek;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransportControls)) {
            return false;
        }
        TransportControls that = (TransportControls) other;
        // Two records match only when all five flags agree, so records that differ only in canSeek
        // are unequal. Objects.equals boxes each boolean before comparing.
        return Objects.equals(canPlay, that.canPlay)
                && Objects.equals(canPause, that.canPause)
                && Objects.equals(canNext, that.canNext)
                && Objects.equals(canPrevious, that.canPrevious)
                && Objects.equals(canSeek, that.canSeek);
    }

    @Override
    public int hashCode() {
        return Objects.hash(canPlay, canPause, canNext, canPrevious, canSeek);
    }
}
