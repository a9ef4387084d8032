/*
 * An immutable tile of six fields, with value equality, a matching hash and a readable string
 * form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tile of a cards tab or a recommendations row: id, title, art URL, playable, subtitle and whether it is drawn wide.
 */
public final class TileUi {
    public final String id;
    public final String title;
    public final String artUrl;
    public final boolean playable;
    public final String subtitle;
    public final boolean wide;

    public TileUi(String id, String title, String artUrl, boolean playable, String subtitle, boolean wide) {
        this.id = id;
        this.title = title;
        this.artUrl = artUrl;
        this.playable = playable;
        this.subtitle = subtitle;
        this.wide = wide;
    }

    /**
     * Compares all six fields; Intrinsics.areEqual treats two nulls as equal, and the two flags
     * are compared directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileUi)) {
            return false;
        }
        TileUi other = (TileUi) obj;
        return Intrinsics.areEqual(this.id, other.id)
                && Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.artUrl, other.artUrl)
                && this.playable == other.playable
                && Intrinsics.areEqual(this.subtitle, other.subtitle)
                && this.wide == other.wide;
    }

    /**
     * Folds the fields in equals' order as result = result * 31 + fieldHash, with null strings
     * adding 0 and Boolean.hashCode giving 1231 for true and 1237 for false. For example, all
     * strings null, playable true and wide false gives 0, 0, 0, 1231, 38161, then 38161 * 31 +
     * 1237 = 1184228.
     */
    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.artUrl == null ? 0 : this.artUrl.hashCode());
        result = result * 31 + Boolean.hashCode(this.playable);
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + Boolean.hashCode(this.wide);
        return result;
    }

    @Override
    public final String toString() {
        // Lists all six fields, printing null strings as "null".
        return "TileUi(id=" + this.id + ", title=" + this.title + ", artUrl=" + this.artUrl + ", playable=" + this.playable + ", subtitle=" + this.subtitle + ", wide=" + this.wide + ")";
    }
}
