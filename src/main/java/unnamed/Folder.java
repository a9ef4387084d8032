package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Folder extends Listing {
    public String name;
    public ArrayList items;

    public Folder(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Folder)) {
            return false;
        }
        Folder that = (Folder) other;
        return Objects.equals(name, that.name)
                && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, items);
    }
}
