package unnamed;

import java.util.Objects;

/**
 * The two metadata lines Now Playing shows under the title, as np_meta_lines builds them from the
 * item and the meta strings.
 */
public final class MetaLines {
    public String primary;
    public String secondary;

    public MetaLines(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaLines)) {
            return false;
        }
        MetaLines that = (MetaLines) other;
        return Objects.equals(primary, that.primary) && Objects.equals(secondary, that.secondary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primary, secondary);
    }
}
