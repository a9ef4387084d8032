package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class EnumStringPair {
    public String first;
    public String second;
    public PairKind kind;

    public EnumStringPair() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnumStringPair)) {
            return false;
        }
        EnumStringPair that = (EnumStringPair) other;
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, kind);
    }
}
