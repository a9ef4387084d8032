/*
 * Immutable value holder for one mini-player grid entry: seven public final fields set once by the
 * constructor, with equals, hashCode and toString built over all seven, so two items with the same
 * field values compare equal.
 */
package unnamed;

public final class GridMiniItem {
    public final String title, subtitle, artwork;
    public final boolean pause;
    public final boolean hasLine;
    public final String category;
    public final MiniPlayerView view;

    public GridMiniItem(String title, String subtitle, String artwork, boolean pause, boolean hasLine, String category, MiniPlayerView view) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.pause = pause;
        this.hasLine = hasLine;
        this.category = category;
        this.view = view;
    }
    
    /**
     * title, subtitle and artwork are compared with equals(), so they must be non-null. category
     * and view go through Objects.equals; pause and hasLine compare by value.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof GridMiniItem) {
            return this.title.equals(((GridMiniItem) o).title) && this.subtitle.equals(((GridMiniItem) o).subtitle) && this.artwork.equals(((GridMiniItem) o).artwork) && this.pause == ((GridMiniItem) o).pause && this.hasLine == ((GridMiniItem) o).hasLine && java.util.Objects.equals(this.category, ((GridMiniItem) o).category) && java.util.Objects.equals(this.view, ((GridMiniItem) o).view);
        }
        return false;
    }

    /**
     * Threads a running value through one helper call per field in declaration order (subtitle,
     * artwork, pause, hasLine, category), each with 31, starting from 31 times the title's hash;
     * the view's hash is added at the end rather than folded in.
     */
    @Override
    public final int hashCode() {
        int n = this.title.hashCode();
        int combined = UniffiHelpers.hashCombineString(
                CommonUtils.hashBoolean(
                        CommonUtils.hashBoolean(
                                UniffiHelpers.hashCombineString(
                                        UniffiHelpers.hashCombineString(31 * n, 31, this.subtitle),
                                        31, this.artwork),
                                31, this.pause),
                        31, this.hasLine),
                31, this.category);
        // view.hashCode() is called directly, so hashing needs a non-null view even though equals
        // accepts null there.
        return this.view.hashCode() + combined;
    }
    
    @Override
    public final String toString() {
        return "GridMiniItem(title=" + this.title + ", subtitle=" + this.subtitle + ", artwork=" + this.artwork + ", pause=" + this.pause + ", hasLine=" + this.hasLine + ", category=" + this.category + ", view=" + this.view + ")";
    }
}
