package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class EnumHolder {
    public IntText text;
    public HolderKind kind;

    public EnumHolder() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnumHolder)) {
            return false;
        }
        EnumHolder that = (EnumHolder) other;
        return Objects.equals(text, that.text)
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, kind);
    }
}
