/*
 * Immutable value of the live row's four settings, compared and hashed by all four fields, so two
 * states built from the same inputs are equal and hash alike.
 */
package unnamed;

/**
 * The live row on Now Playing: the badge it shows, how the row is drawn, whether the band animates, and whether the title scrolls.
 */
public final class LiveState {
    public final LiveRowBadge badge;
    public final ViewKind kind;
    public final boolean animated;
    public final boolean scrolling;

    public LiveState(LiveRowBadge badge, ViewKind kind, boolean animated, boolean scrolling) {
        this.badge = badge;
        this.kind = kind;
        this.animated = animated;
        this.scrolling = scrolling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveState)) {
            return false;
        }
        LiveState other = (LiveState) obj;
        // The badge is an enum, so == gives the same answer as equals for it.
        return this.badge == other.badge && this.kind == other.kind
                && this.animated == other.animated && this.scrolling == other.scrolling;
    }

    @Override
    public final int hashCode() {
        // A null badge or kind hashes as 0, and each step multiplies by 31. For example, badge
        // hash b and kind hash k give b*31+k before the two flags fold in.
        int result = this.badge == null ? 0 : this.badge.hashCode();
        result = result * 31 + (this.kind == null ? 0 : this.kind.hashCode());
        result = result * 31 + Boolean.hashCode(this.animated);
        result = result * 31 + Boolean.hashCode(this.scrolling);
        return result;
    }

    @Override
    public final String toString() {
        return "LiveState(badge=" + this.badge + ", kind=" + this.kind + ", animated=" + this.animated + ", scrolling=" + this.scrolling + ")";
    }
}
