/*
 * A mutable record of slot and placement lists and a Rect2 bounds, compared by value: equals and
 * hashCode both use all three fields, so list contents and order count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SceneData {
    public ArrayList slots;
    public ArrayList placements;
    public Rect2 rect;

    public SceneData() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneData)) {
            return false;
        }
        SceneData that = (SceneData) other;
        return Objects.equals(slots, that.slots)
                && Objects.equals(placements, that.placements)
                && Objects.equals(rect, that.rect);
    }

    @Override
    public int hashCode() {
        // Equal records hash alike here, because equal lists have equal hash codes.
        return Objects.hash(slots, placements, rect);
    }
}
