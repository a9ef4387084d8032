/*
 * Immutable UI model of a recommendations row with equality over all four fields. Two instances
 * built from the same data compare equal, and a changed key, title, wide flag or tile list makes
 * them differ.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * A recommendations row below Now Playing: its key (group position and title), title, whether its tiles are wide, and its tiles (TileUi).
 */
public final class RecRowUi {
    public final String key;
    public final String title;
    public final boolean wide;
    public final ImmutableList tiles;

    public RecRowUi(String key, String title, boolean wide, ImmutableList tiles) {
        this.key = key;
        this.title = title;
        this.wide = wide;
        this.tiles = tiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecRowUi)) {
            return false;
        }
        RecRowUi other = (RecRowUi) obj;
        // tiles compares through the ImmutableList's own equals, element by element.
        return Intrinsics.areEqual(this.key, other.key)
                && Intrinsics.areEqual(this.title, other.title)
                && this.wide == other.wide
                && Intrinsics.areEqual(this.tiles, other.tiles);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false. With key, title and tiles null
        // and wide true, the hash is 1231, then 1231 * 31 = 38161 once tiles adds 0.
        result = result * 31 + Boolean.hashCode(this.wide);
        result = result * 31 + (this.tiles == null ? 0 : this.tiles.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "RecRowUi(key=" + this.key + ", title=" + this.title + ", wide=" + this.wide + ", tiles=" + this.tiles + ")";
    }
}
