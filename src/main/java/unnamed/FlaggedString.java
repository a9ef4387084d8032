/*
 * Pairs a name and a value string with two flags, selected and pinned, in public mutable fields
 * that are set after the no-argument constructor; equality and hash cover all four fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FlaggedString {
    public String name;
    public String value;
    public boolean selected;
    public boolean pinned;

    public FlaggedString() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlaggedString)) {
            return false;
        }
        FlaggedString that = (FlaggedString) other;
        // Two records whose strings are both null and whose flags match are equal, since the
        // booleans are boxed and compared by value.
        return Objects.equals(name, that.name)
                && Objects.equals(value, that.value)
                && Objects.equals(selected, that.selected)
                && Objects.equals(pinned, that.pinned);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value, selected, pinned);
    }
}
