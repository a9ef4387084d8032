/*
 * A plain value record of four strings, with equality and hashing over all four.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class LabelInfo {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public LabelInfo() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelInfo)) {
            return false;
        }
        LabelInfo that = (LabelInfo) other;
        // Objects.equals makes each comparison null-safe: two null fields count as equal, and a
        // null field never equals a set one.
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(third, that.third)
                && Objects.equals(fourth, that.fourth);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal records always hash alike.
        return Objects.hash(first, second, third, fourth);
    }
}
