/*
 * A mutable record of a control state, an item list, a flag and nested options; equals and
 * hashCode cover all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NestedRecord {
    public ControlState state;
    public ArrayList items;
    public boolean flag;
    public NestedOptions options;

    public NestedRecord() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NestedRecord)) {
            return false;
        }
        NestedRecord that = (NestedRecord) other;
        // items compares element by element in order, through ArrayList.equals; options compares
        // its value and kind through NestedOptions.equals.
        return Objects.equals(state, that.state)
                && Objects.equals(items, that.items)
                && Objects.equals(flag, that.flag)
                && Objects.equals(options, that.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, items, flag, options);
    }
}
