package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value looked up by key in the composition: the innermost provided value, else the default
 * factory's value.
 */
public class CompositionLocal {
    public final int kind;
    public final Function0 defaultFactory;

    public CompositionLocal(int kind, Function0 defaultFactory) {
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }

    public Object getDefaultValue() {
        return defaultFactory.invoke();
    }

}
