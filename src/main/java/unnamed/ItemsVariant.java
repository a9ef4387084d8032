package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class ItemsVariant extends Lists {
    public ArrayList items;

    public ItemsVariant() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemsVariant)) {
            return false;
        }
        ItemsVariant that = (ItemsVariant) other;
        return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items);
    }
}
