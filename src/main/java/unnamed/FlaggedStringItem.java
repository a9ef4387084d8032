/*
 * Holds two strings and two flags (firstFlag, secondFlag) in public mutable fields that are set
 * after construction; equals and hashCode take all four fields, so equal items hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class FlaggedStringItem {
    public String first;
    public String second;
    public boolean firstFlag;
    public boolean secondFlag;

    public FlaggedStringItem() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlaggedStringItem)) {
            return false;
        }
        FlaggedStringItem that = (FlaggedStringItem) other;
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second)
                && Objects.equals(firstFlag, that.firstFlag)
                && Objects.equals(secondFlag, that.secondFlag);
    }

    @Override
    public int hashCode() {
        // The field list here matches equals, so a field added to or dropped from one method must
        // change in the other too.
        return Objects.hash(first, second, firstFlag, secondFlag);
    }
}
