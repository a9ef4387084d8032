package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class EntryListValue extends Lists {
    public ArrayList entries;

    public EntryListValue(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryListValue)) {
            return false;
        }
        EntryListValue that = (EntryListValue) other;
        return Objects.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entries);
    }
}
