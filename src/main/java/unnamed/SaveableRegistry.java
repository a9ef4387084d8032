package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The saveable entries of the keys now shown (active) and the saved values of keys that left
 * (pending), restored when the key comes back.
 */
public final class SaveableRegistry {
    public final MutableScatterMap active = new MutableScatterMap();
    public final Map pending = new HashMap();
}
