/*
 * Holds two strings and four boxed longs in public mutable fields that callers fill after the
 * no-argument constructor; two instances are equal only when all six fields match.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class StringAndLongs {
    public String name;
    public Long first;
    public Long second;
    public String text;
    public Long firstValue;
    public Long secondValue;

    public StringAndLongs() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringAndLongs)) {
            return false;
        }
        StringAndLongs that = (StringAndLongs) other;
        // Objects.equals treats two nulls as equal, so two freshly built, unfilled instances are
        // equal.
        return Objects.equals(name, that.name)
                && Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(text, that.text)
                && Objects.equals(firstValue, that.firstValue)
                && Objects.equals(secondValue, that.secondValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal instances hash alike; changing
        // any field afterwards changes the hash.
        return Objects.hash(name, first, second, text, firstValue, secondValue);
    }
}
