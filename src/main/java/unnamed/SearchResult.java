/*
 * Value holder for four rectangles of a result row: the row, art, title and subtitle.
 */
package unnamed;

public final class SearchResult {
    public Rect2 row;
    public Rect2 art;
    public Rect2 title;
    public Rect2 subtitle;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult)) {
            return false;
        }
        SearchResult other = (SearchResult) obj;
        // Calls equals on this object's fields, so all four must be set; any differing rectangle
        // makes the results unequal.
        if (this.row.equals(other.row) && this.art.equals(other.art) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the four hashes in field order with multiplier 31, covering the same fields equals
        // compares.
        int i = this.row.hashCode() * 31;
        int c = UniffiHelpers.hashCombineObject(this.art, i, 31);
        int c1 = UniffiHelpers.hashCombineObject(this.title, c, 31);
        return this.subtitle.hashCode() + c1;
    }

    public final String toString() {
        Rect2 row = this.row;
        Rect2 art = this.art;
        Rect2 title = this.title;
        Rect2 subtitle = this.subtitle;
        StringBuilder sb = new StringBuilder("SearchResult(row=");
        sb.append(row);
        sb.append(", art=");
        sb.append(art);
        sb.append(", title=");
        sb.append(title);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(")");
        return sb.toString();
    }
}
