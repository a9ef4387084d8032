package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SearchSection {
    public String title;
    public ArrayList items;

    public SearchSection() {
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
