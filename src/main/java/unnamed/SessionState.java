/*
 * Holds one session's page state in mutable public fields with value equality: two instances are
 * equal, and hash alike, when every field matches, with nulls counting as equal to nulls.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SessionState {
    public HomePage homePage;
    public List<TrackEntry> tracks;
    public List items;
    public LoadState loadState;
    public boolean primaryFlag;
    public boolean secondaryFlag;

    public SessionState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionState)) {
            return false;
        }
        SessionState that = (SessionState) other;
        // Lists compare element by element in order, so the same tracks in another order make the
        // states unequal; the two booleans are boxed here and compared by value.
        return Objects.equals(homePage, that.homePage)
                && Objects.equals(tracks, that.tracks)
                && Objects.equals(items, that.items)
                && Objects.equals(loadState, that.loadState)
                && Objects.equals(primaryFlag, that.primaryFlag)
                && Objects.equals(secondaryFlag, that.secondaryFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(homePage, tracks, items, loadState, primaryFlag, secondaryFlag);
    }
}
