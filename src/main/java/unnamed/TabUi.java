/*
 * Holds one extension tab for display in five final fields set once by the constructor. Equality,
 * hashing and text all walk the same five fields in the same order, so two tabs with the same
 * content compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

/**
 * An extension tab as Now Playing shows it: id, title, whether it holds cards, its lyric lines (LyricUi) and its tiles (TileUi).
 */
public final class TabUi {
    public final String id;
    public final String title;
    public final boolean isCards;
    public final ImmutableList lines;
    public final ImmutableList tiles;

    public TabUi(String id, String title, boolean isCards, ImmutableList lines, ImmutableList tiles) {
        this.id = id;
        this.title = title;
        this.isCards = isCards;
        this.lines = lines;
        this.tiles = tiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabUi)) {
            return false;
        }
        TabUi other = (TabUi) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so null ids,
        // titles or lists compare without throwing; the lists compare as Lists, element by element
        // in order.
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.title, other.title)
                && this.isCards == other.isCards
                && Intrinsics.areEqual(this.lines, other.lines)
                && Intrinsics.areEqual(this.tiles, other.tiles);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by the usual multiply-by-31 step, with a null field counting as
        // 0; e.g. all fields null and isCards false gives 0, 0, 1237, 1237*31 = 38347, 38347*31 =
        // 1188757.
        int result = 0;
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + Boolean.hashCode(this.isCards);
        result = result * 31 + (this.lines == null ? 0 : this.lines.hashCode());
        result = result * 31 + (this.tiles == null ? 0 : this.tiles.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TabUi(id=" + this.id + ", title=" + this.title + ", isCards=" + this.isCards + ", lines=" + this.lines + ", tiles=" + this.tiles + ")";
    }
}
