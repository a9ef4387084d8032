package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * a filter on text, matched with or without case.
 */
public final class TextFilter extends Filter {
    public final String text;
    public final boolean caseSensitive;

    public TextFilter(String text, boolean caseSensitive) {
        this.text = text;
        this.caseSensitive = caseSensitive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFilter)) {
            return false;
        }
        TextFilter other = (TextFilter) obj;
        return Objects.equals(text, other.text) && caseSensitive == other.caseSensitive;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, caseSensitive);
    }

    @Override
    public String toString() {
        return "TextFilter(text=" + text + ", caseSensitive=" + caseSensitive + ")";
    }
}
