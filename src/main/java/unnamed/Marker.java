/*
 * A mutable record of three float coordinates, an index and a kind, compared and hashed over all
 * five fields so equal records match as map keys.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Marker {
    public float x;
    public float y;
    public float z;
    public int index;
    public int kind;

    public Marker() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker)) {
            return false;
        }
        Marker that = (Marker) other;
        // Objects.equals boxes each float to Float, whose equals compares bit patterns: NaN equals
        // NaN, but 0.0f and -0.0f differ.
        return Objects.equals(x, that.x)
                && Objects.equals(y, that.y)
                && Objects.equals(z, that.z)
                && Objects.equals(index, that.index)
                && Objects.equals(kind, that.kind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z, index, kind);
    }
}
