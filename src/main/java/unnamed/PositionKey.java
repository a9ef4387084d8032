/*
 * Bundles three parts into a key with value equality, so keys built from equal parts compare and
 * hash alike; any part may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the cached duration of Now Playing depends on (NowPlayingViewModel.getDurationMs): the feed's launch time, the item and the page's cloud item.
 */
public final class PositionKey {
    public final Object launchedAt;
    public final NowPlaying item;
    public final CloudItem cloud;

    public PositionKey(Object launchedAt, NowPlaying item, CloudItem cloud) {
        this.launchedAt = launchedAt;
        this.item = item;
        this.cloud = cloud;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionKey)) {
            return false;
        }
        PositionKey other = (PositionKey) obj;
        // Intrinsics.areEqual tolerates nulls: two nulls match, a null against a non-null does
        // not, and otherwise it defers to equals.
        return Intrinsics.areEqual(this.launchedAt, other.launchedAt)
                && Intrinsics.areEqual(this.item, other.item)
                && Intrinsics.areEqual(this.cloud, other.cloud);
    }

    @Override
    public final int hashCode() {
        // Folds each part with the multiplier 31, and a null part adds 0; for example, with all
        // three parts null the result stays 0.
        int result = 0;
        result = result * 31 + (this.launchedAt == null ? 0 : this.launchedAt.hashCode());
        result = result * 31 + (this.item == null ? 0 : this.item.hashCode());
        result = result * 31 + (this.cloud == null ? 0 : this.cloud.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null parts print as "null" rather than failing.
        return "PositionKey(launchedAt=" + this.launchedAt + ", item=" + this.item + ", cloud=" + this.cloud + ")";
    }
}
