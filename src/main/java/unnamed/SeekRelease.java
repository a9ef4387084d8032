package unnamed;

import java.util.Objects;

/**
 * What the native seek hold answers on release: the position to seek to (none when the hold did
 * not move) and whether the release ended a hold that moved.
 */
public final class SeekRelease {
    public Timestamp target;
    public boolean handled;

    public SeekRelease(Timestamp target, boolean handled) {
        this.target = target;
        this.handled = handled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekRelease)) {
            return false;
        }
        SeekRelease that = (SeekRelease) other;
        return Objects.equals(target, that.target) && handled == that.handled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, handled);
    }
}
