package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Upsell {
    public Rect2 outer;
    public Rect2 inner;

    public Upsell() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Upsell)) {
            return false;
        }
        Upsell that = (Upsell) other;
        return Objects.equals(outer, that.outer)
                && Objects.equals(inner, that.inner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(outer, inner);
    }
}
