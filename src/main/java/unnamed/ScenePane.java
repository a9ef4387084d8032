package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ScenePane {
    public java.util.List pairs;
    public Rect2 rect;
    public float alpha;

    public ScenePane() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScenePane)) {
            return false;
        }
        ScenePane that = (ScenePane) other;
        return Objects.equals(pairs, that.pairs)
                && Objects.equals(rect, that.rect)
                && Objects.equals(alpha, that.alpha);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pairs, rect, alpha);
    }
}
