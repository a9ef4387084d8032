/*
 * Holds four public mutable strings set after the no-argument constructor, with equality and
 * hashing both taken over all four.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StringPair {
    public String key;
    public String value;
    public String first;
    public String second;

    public StringPair() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair that = (StringPair) other;
        // Compares field by field with Objects.equals, so a null field matches only another null.
        return Objects.equals(key, that.key)
                && Objects.equals(value, that.value)
                && Objects.equals(first, that.first)
                && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, keeping equal instances at equal hashes.
        return Objects.hash(key, value, first, second);
    }
}
