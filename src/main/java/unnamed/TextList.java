/*
 * A mutable record of a title, a list of entries, a text and an ArrayList of pairs, filled after
 * the no-argument constructor, with equals and hashCode over all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TextList {
    public String title;
    public List entries;
    public String text;
    public ArrayList pairs;

    public TextList() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextList)) {
            return false;
        }
        TextList that = (TextList) other;
        // Lists compare through List.equals, element by element in order, so an empty list differs
        // from null, and the pairs match any List with the same elements.
        return Objects.equals(title, that.title)
                && Objects.equals(entries, that.entries)
                && Objects.equals(text, that.text)
                && Objects.equals(pairs, that.pairs);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes each list's own hashCode, which depends on its elements, so changing
        // a list's content changes the record's hash.
        return Objects.hash(title, entries, text, pairs);
    }
}
