package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class IdRect {
    public int id;
    public Rect2 bounds;

    public IdRect() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdRect)) {
            return false;
        }
        IdRect that = (IdRect) other;
        return Objects.equals(id, that.id)
                && Objects.equals(bounds, that.bounds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, bounds);
    }
}
