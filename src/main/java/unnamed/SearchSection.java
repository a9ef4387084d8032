package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SearchSection {
    public String title;
    public ArrayList items;
    /** Set on the sections the search page shows: its rows are artists. */
    public boolean isArtist;

    public SearchSection() {
    }

    /** A section as the search page shows it: the core's title, the rows built from its items. */
    public SearchSection(String title, Collection items, boolean isArtist) {
        this.title = title;
        this.items = new ArrayList(items);
        this.isArtist = isArtist;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchSection)) {
            return false;
        }
        SearchSection that = (SearchSection) other;
        return Objects.equals(title, that.title)
                && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, items);
    }
}
