/*
 * Holds a key, a label and an optional Double. Equality and hash both read all three fields, so
 * equal entries always hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class OptionalDoubleEntry {
    public String key;
    public String label;
    public Double value;

    public OptionalDoubleEntry() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionalDoubleEntry)) {
            return false;
        }
        OptionalDoubleEntry that = (OptionalDoubleEntry) other;
        // Objects.equals treats two nulls as equal, so two entries with every field unset are
        // equal.
        return Objects.equals(key, that.key)
                && Objects.equals(label, that.label)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label, value);
    }
}
