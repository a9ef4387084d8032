/*
 * Holds two strings and a boxed long in mutable public fields; equality and hashing both cover all
 * three.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StringPairRecord {
    public String first;
    public String second;
    public Long number;

    public StringPairRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringPairRecord)) {
            return false;
        }
        StringPairRecord that = (StringPairRecord) other;
        // The Long is compared by value, so two separate Long objects of 5 are equal, and a null
        // number matches only another null.
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(first, second, number);
    }
}
