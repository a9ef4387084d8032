package unnamed;

import java.util.HashMap;

/**
 * The composition locals provided at one point of the composition; a provider makes a copy with its
 * value added, so outer groups keep theirs.
 */
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());
    private final HashMap<CompositionLocal, Object> values;

    private CompositionLocalMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public final CompositionLocalMap plus(CompositionLocal local, Object value) {
        HashMap<CompositionLocal, Object> copy = new HashMap<>(values);
        copy.put(local, value);
        return new CompositionLocalMap(copy);
    }

    public final boolean containsKey(CompositionLocal local) {
        return values.containsKey(local);
    }

    public final Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.getDefaultValue();
    }
}
