/*
 * Keeps one shared object-to-int map and builds fresh empty ones; createDefault never hands out
 * the shared DEFAULT.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;

public abstract class ContainerDefaults {
    public static final MutableObjectIntMap DEFAULT = new MutableObjectIntMap(0);

    public static final MutableObjectIntMap createDefault() {
        return new MutableObjectIntMap();
    }
}
