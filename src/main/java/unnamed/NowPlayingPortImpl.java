package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NowPlayingPortImpl extends NowPlayingPortRef {
    public MediaSessionTracker tracker;

    public NowPlayingPortImpl() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowPlayingPortImpl)) {
            return false;
        }
        NowPlayingPortImpl that = (NowPlayingPortImpl) other;
        return Objects.equals(tracker, that.tracker);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tracker);
    }
}
