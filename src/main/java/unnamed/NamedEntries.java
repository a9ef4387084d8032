package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NamedEntries {
    public String name;
    public ArrayList entries;

    public NamedEntries() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedEntries)) {
            return false;
        }
        NamedEntries that = (NamedEntries) other;
        return Objects.equals(name, that.name)
                && Objects.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, entries);
    }
}
