package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Now Playing's up-next queue as the screen shows it: the header row (the playing context), the
 * up-next rows, the shuffle state (null when the item can't shuffle) and whether it is expanded.
 */
public final class QueueState {
    public final UpNextRow header;
    public final ImmutableList upNext;
    public final Boolean shuffleOn;
    public final boolean expanded;

    public QueueState(UpNextRow header, ImmutableList upNext, Boolean shuffleOn, boolean expanded) {
        this.header = header;
        this.upNext = upNext;
        this.shuffleOn = shuffleOn;
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueState)) {
            return false;
        }
        QueueState other = (QueueState) obj;
        return Intrinsics.areEqual(this.header, other.header) && Intrinsics.areEqual(this.upNext, other.upNext)
                && Intrinsics.areEqual(this.shuffleOn, other.shuffleOn) && this.expanded == other.expanded;
    }

    @Override
    public final int hashCode() {
        int result = header == null ? 0 : header.hashCode();
        result = result * 31 + (upNext == null ? 0 : upNext.hashCode());
        result = result * 31 + (shuffleOn == null ? 0 : shuffleOn.hashCode());
        return result * 31 + (expanded ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "QueueState(header=" + header + ", upNext=" + upNext + ", shuffleOn=" + shuffleOn + ", expanded="
                + expanded + ")";
    }
}
