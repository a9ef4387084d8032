package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class BadgeLayout {
    public Rect2 first;
    public Rect2 second;
    public float spacing;

    public BadgeLayout() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeLayout)) {
            return false;
        }
        BadgeLayout that = (BadgeLayout) other;
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(spacing, that.spacing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, spacing);
    }
}
