/*
 * Collects initializer entries keyed by TypeKey and builds a ResumeBarState from them as an array
 * in map iteration order. A second registration of the same key is rejected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class InitializerRegistry {
    public final LinkedHashMap initializers;

    /**
     * Mode 1 makes the map access-ordered. register only adds new keys and containsKey does not
     * count as an access, so the shown calls still keep insertion order in every mode.
     */
    public InitializerRegistry(int mode) {
        switch (mode) {
            case 1:
                // access-ordered map
                this.initializers = new LinkedHashMap<>(0, 0.75f, true);
                return;
            case 2:
                this.initializers = new LinkedHashMap<>();
                return;
            default:
                this.initializers = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * containsKey is checked first because put would silently replace the entry. A duplicate key
     * throws IllegalArgumentException and keeps the first factory.
     */
    public void register(TypeKey typeKey, Function1 factory) {
        LinkedHashMap linkedHashMap = this.initializers;
        if (!linkedHashMap.containsKey(typeKey)) {
            linkedHashMap.put(typeKey, new InitializerEntry(typeKey, factory));
            return;
        }
        throw new IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + typeKey.qualifiedName() + ".");
    }

    public ResumeBarState build() {
        Collection values = this.initializers.values();
        values.getClass();
        return new ResumeBarState((InitializerEntry[]) values.toArray(new InitializerEntry[0]));
    }
}
