package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NestedOptions {
    public IntText value;
    public OptionKind kind;

    public NestedOptions() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NestedOptions)) {
            return false;
        }
        NestedOptions that = (NestedOptions) other;
        return Objects.equals(value, that.value)
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, kind);
    }
}
