package unnamed;

import androidx.collection.MutableIntObjectMap;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The shared empty maps: an int-keyed one the semantics walk returns when the root is not shown,
 * and the empty alignment-line map of a layout that has none. Neither may be changed.
 */
public abstract class EmptyMapHolder {
    public static final MutableIntObjectMap empty = new MutableIntObjectMap(0);
    public static final Map EMPTY = MapsKt.emptyMap();
}
